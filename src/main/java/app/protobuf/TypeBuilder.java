/*
 * Builds eg.d_2 messages from scalar fields, a valueType message and an arguments list. bitField0
 * records which fields are set and whether arguments is a private copy. mergeFromMessage
 * overwrites each scalar that the other message marks present, merges valueType and appends
 * arguments. buildPartial copies everything into a new eg.d_2 and translates the presence bits. c
 * throws je.o_2 for a result whose b() is false. d parses and merges, keeping partial data on a
 * parse error, and clone round-trips through buildPartial.
 */
package app.protobuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TypeBuilder extends kg.l_2 {
   /**
    * Bits 1 to 128 mark type through valueType as set, and 256 marks arguments as an owned
    * ArrayList. Bits 512 and 1024 mark stringIndex and classIndex. The message has no ownership
    * bit, so those last two sit at 256 and 512 there.
    */
   public int bitField0;
   public eg.c_2 type;
   public long longValue;
   public float floatValue;
   public double doubleValue;
   public int intValue;
   public int flags;
   public int nameIndex;
   public eg.g_2 valueType;
   public List arguments;
   public int stringIndex;
   public int classIndex;

   public static TypeBuilder create() {
      TypeBuilder builder = new TypeBuilder();
      // These are the defaults for an unset message. mergeFromMessage compares against eg.g_2.A by
      // identity before merging valueType.
      builder.type = eg.c_2.BYTE;
      builder.valueType = eg.g_2.A;
      builder.arguments = Collections.emptyList();
      return builder;
   }

   @Override
   public final kg.b_2 c() {
      eg.d_2 message = this.buildPartial();
      if (!message.b()) {
         throw new je.o_2();
      } else {
         return message;
      }
   }

   @Override
   public final Object clone() {
      TypeBuilder builder = create();
      builder.mergeFromMessage(this.buildPartial());
      return builder;
   }

   @Override
   public final kg.a_2 d(kg.g_2 input, kg.j_2 registry) throws kg.u_2 {
      eg.d_2 unfinished = null;

      try {
         // eg.d_2.K.b parses input into a message, which is then merged into this builder.
         eg.d_2 parsed = (eg.d_2)eg.d_2.K.b(input, registry);
         this.mergeFromMessage(parsed);
      } catch (kg.u_2 e) {
         // keep whatever was parsed before the failure
         unfinished = (eg.d_2)e.u;
         throw e;
      } finally {
         // On a parse error, the partial message taken from the exception is merged before the
         // exception leaves, so the fields read so far are kept.
         if (unfinished != null) {
            this.mergeFromMessage(unfinished);
         }

      }

      return this;
   }

   @Override
   public final kg.l_2 e(kg.q_2 other) {
      this.mergeFromMessage((eg.d_2)other);
      return this;
   }

   public final eg.d_2 buildPartial() {
      eg.d_2 result = new eg.d_2(this);
      int fromBits = this.bitField0;
      int toBits = 0;
      if ((fromBits & 1) == 1) {
         // Same as setting bit 1. Every scalar is copied into result whether or not its bit is
         // set, and only v tells which ones are present.
         toBits = 0 | 1;
      }

      result.w = this.type;
      if ((fromBits & 2) == 2) {
         toBits |= 2;
      }

      result.x = this.longValue;
      if ((fromBits & 4) == 4) {
         toBits |= 4;
      }

      result.y = this.floatValue;
      if ((fromBits & 8) == 8) {
         toBits |= 8;
      }

      result.z = this.doubleValue;
      if ((fromBits & 16) == 16) {
         toBits |= 16;
      }

      result.A = this.intValue;
      if ((fromBits & 32) == 32) {
         toBits |= 32;
      }

      result.B = this.flags;
      if ((fromBits & 64) == 64) {
         toBits |= 64;
      }

      result.C = this.nameIndex;
      if ((fromBits & 128) == 128) {
         toBits |= 128;
      }

      result.D = this.valueType;
      // Ownership bit 256 is not copied to the message. It only decides whether arguments is
      // frozen and its bit cleared, so the next merge copies again.
      if ((fromBits & 256) == 256) {
         this.arguments = Collections.unmodifiableList(this.arguments);
         this.bitField0 &= -257;
      }

      result.E = this.arguments;
      // From here on, message bits sit one place below builder bits. For example, a bitField0 of
      // 1536 (512 + 1024) gives v = 768 (256 + 512).
      if ((fromBits & 512) == 512) {
         toBits |= 256;
      }

      result.F = this.stringIndex;
      if ((fromBits & 1024) == 1024) {
         toBits |= 512;
      }

      result.G = this.classIndex;
      result.v = toBits;
      return result;
   }

   public final void mergeFromMessage(eg.d_2 other) {
      if (other == eg.d_2.J) {
         return;
      }

      if ((other.v & 1) == 1) {
         eg.c_2 otherType = other.w;
         // getClass() throws NullPointerException for a null type before bitField0 or type is
         // changed.
         otherType.getClass();
         this.bitField0 |= 1;
         this.type = otherType;
      }

      // Scalars are overwritten, not combined. A message with bit 2 and x = 7 sets longValue to 7
      // whatever was held before.
      if ((other.v & 2) == 2) {
         long otherLong = other.x;
         this.bitField0 |= 2;
         this.longValue = otherLong;
      }

      if ((other.v & 4) == 4) {
         float otherFloat = other.y;
         this.bitField0 |= 4;
         this.floatValue = otherFloat;
      }

      if ((other.v & 8) == 8) {
         double otherDouble = other.z;
         this.bitField0 |= 8;
         this.doubleValue = otherDouble;
      }

      if ((other.v & 16) == 16) {
         int otherInt = other.A;
         this.bitField0 |= 16;
         this.intValue = otherInt;
      }

      if ((other.v & 32) == 32) {
         int otherFlags = other.B;
         this.bitField0 |= 32;
         this.flags = otherFlags;
      }

      if ((other.v & 64) == 64) {
         int otherNameIndex = other.C;
         this.bitField0 |= 64;
         this.nameIndex = otherNameIndex;
      }

      if ((other.v & 128) == 128) {
         eg.g_2 incoming = other.D;
         // A set, non-default valueType is combined with incoming through a new eg.f_2(0), fed
         // both by j and finished by g. Otherwise incoming replaces it.
         if ((this.bitField0 & 128) == 128) {
            eg.g_2 current = this.valueType;
            if (current != eg.g_2.A) {
               eg.f_2 builder = new eg.f_2(0);
               builder.j(current);
               builder.j(incoming);
               incoming = builder.g();
            }
         }

         this.valueType = incoming;
         this.bitField0 |= 128;
      }

      if (!other.E.isEmpty()) {
         // An empty builder list adopts other's list without copying. A non-empty one is copied
         // once into an ArrayList, marked owned with bit 256 and then appended to.
         if (this.arguments.isEmpty()) {
            this.arguments = other.E;
            this.bitField0 &= -257;
         } else {
            if ((this.bitField0 & 256) != 256) {
               this.arguments = new ArrayList(this.arguments);
               this.bitField0 |= 256;
            }

            this.arguments.addAll(other.E);
         }
      }

      // Message bit 256 maps to builder bit 512, and 512 maps to 1024, which reverses
      // buildPartial's shift.
      if ((other.v & 256) == 256) {
         int otherStringIndex = other.F;
         this.bitField0 |= 512;
         this.stringIndex = otherStringIndex;
      }

      if ((other.v & 512) == 512) {
         int otherClassIndex = other.G;
         this.bitField0 |= 1024;
         this.classIndex = otherClassIndex;
      }

      this.u = this.u.f(other.u);
   }
}

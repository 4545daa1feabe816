/*
 * Builds eg.c0_2 messages from three lists, a returnType and a versionRequirementTable.
 * mergeFromMessage folds another message in: it appends the lists and merges the message fields
 * that are set. buildPartial freezes the owned lists and copies the state into a new eg.c0_2. c
 * throws je.o_2 when b() on the result returns false. d parses input and merges it, and clone
 * round-trips through buildPartial and mergeFromMessage.
 */
package app.protobuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FunctionBuilder extends kg.m_2 {
   /**
    * Bits 1, 2 and 4 mark typeParameters, valueParameters and contextReceivers as private
    * ArrayLists this builder may append to. Bits 8 and 16 mark returnType and
    * versionRequirementTable as set.
    */
   public int bitField0;
   public List typeParameters;
   public List valueParameters;
   public List contextReceivers;
   public eg.w0_2 returnType;
   public eg.d1_2 versionRequirementTable;

   public static FunctionBuilder create() {
      FunctionBuilder builder = new FunctionBuilder();
      // mergeFromMessage copies a list into a new ArrayList before any addAll, so these starting
      // empty lists are not appended to by it.
      builder.typeParameters = Collections.emptyList();
      builder.valueParameters = Collections.emptyList();
      builder.contextReceivers = Collections.emptyList();
      // mergeFromMessage compares against eg.w0_2.A and eg.d1_2.y by identity to decide whether a
      // stored value needs merging.
      builder.returnType = eg.w0_2.A;
      builder.versionRequirementTable = eg.d1_2.y;
      return builder;
   }

   @Override
   public final kg.b_2 c() {
      eg.c0_2 message = this.buildPartial();
      if (!message.b()) {
         throw new je.o_2();
      } else {
         return message;
      }
   }

   @Override
   public final Object clone() {
      FunctionBuilder builder = create();
      // buildPartial freezes this builder's owned lists and clears their bits. Afterwards both
      // builders share the same unmodifiable lists, and each one copies before appending.
      builder.mergeFromMessage(this.buildPartial());
      return builder;
   }

   @Override
   public final kg.a_2 d(kg.g_2 input, kg.j_2 registry) throws kg.u_2 {
      eg.c0_2 unfinished = null;

      try {
         eg.c0_2 parsed = (eg.c0_2)eg.c0_2.F.b(input, registry);
         this.mergeFromMessage(parsed);
      } catch (kg.u_2 e) {
         // keep whatever was parsed before the failure
         unfinished = (eg.c0_2)e.u;
         throw e;
      } finally {
         // The merge runs in finally, so the builder already holds the partial fields when the
         // exception reaches the caller. A null u merges nothing.
         if (unfinished != null) {
            this.mergeFromMessage(unfinished);
         }

      }

      return this;
   }

   @Override
   public final kg.l_2 e(kg.q_2 other) {
      this.mergeFromMessage((eg.c0_2)other);
      return this;
   }

   public final eg.c0_2 buildPartial() {
      eg.c0_2 result = new eg.c0_2(this);
      int fromBits = this.bitField0;
      // An owned list is wrapped as unmodifiable and its bit is cleared. A later merge then copies
      // it again rather than altering the list the built message holds.
      if ((fromBits & 1) == 1) {
         this.typeParameters = Collections.unmodifiableList(this.typeParameters);
         this.bitField0 &= -2;
      }

      result.x = this.typeParameters;
      if ((this.bitField0 & 2) == 2) {
         this.valueParameters = Collections.unmodifiableList(this.valueParameters);
         this.bitField0 &= -3;
      }

      result.y = this.valueParameters;
      if ((this.bitField0 & 4) == 4) {
         this.contextReceivers = Collections.unmodifiableList(this.contextReceivers);
         this.bitField0 &= -5;
      }

      result.z = this.contextReceivers;
      // fromBits was read before the list bits were cleared. Builder bits 8 and 16 become message
      // bits 1 and 2, so a bitField0 of 24 gives w = 3.
      int toBits = (fromBits & 8) == 8 ? 1 : 0;
      result.A = this.returnType;
      if ((fromBits & 16) == 16) {
         toBits |= 2;
      }

      result.B = this.versionRequirementTable;
      result.w = toBits;
      return result;
   }

   public final void mergeFromMessage(eg.c0_2 other) {
      // eg.c0_2.E is compared by identity and skipped entirely, including the f and u steps at the
      // end.
      if (other == eg.c0_2.E) {
         return;
      }

      if (!other.x.isEmpty()) {
         // An empty builder list adopts other's list without copying and clears the owned bit. A
         // non-empty one is copied once into an ArrayList and then appended to. For example,
         // merging [a] and then [b] first shares [a], then builds a new [a, b].
         if (this.typeParameters.isEmpty()) {
            this.typeParameters = other.x;
            this.bitField0 &= -2;
         } else {
            if ((this.bitField0 & 1) != 1) {
               this.typeParameters = new ArrayList(this.typeParameters);
               this.bitField0 |= 1;
            }

            this.typeParameters.addAll(other.x);
         }
      }

      if (!other.y.isEmpty()) {
         if (this.valueParameters.isEmpty()) {
            this.valueParameters = other.y;
            this.bitField0 &= -3;
         } else {
            if ((this.bitField0 & 2) != 2) {
               this.valueParameters = new ArrayList(this.valueParameters);
               this.bitField0 |= 2;
            }

            this.valueParameters.addAll(other.y);
         }
      }

      if (!other.z.isEmpty()) {
         if (this.contextReceivers.isEmpty()) {
            this.contextReceivers = other.z;
            this.bitField0 &= -5;
         } else {
            if ((this.bitField0 & 4) != 4) {
               this.contextReceivers = new ArrayList(this.contextReceivers);
               this.bitField0 |= 4;
            }

            this.contextReceivers.addAll(other.z);
         }
      }

      // Presence bit 1 of other marks returnType as set. If this builder already holds a
      // non-default value, the stored result comes from eg.w0_2.i(current) followed by k(incoming)
      // and h(). Otherwise incoming is stored as is.
      if ((other.w & 1) == 1) {
         eg.w0_2 incoming = other.A;
         if ((this.bitField0 & 8) == 8) {
            eg.w0_2 current = this.returnType;
            if (current != eg.w0_2.A) {
               eg.f_2 builder = eg.w0_2.i(current);
               builder.k(incoming);
               incoming = builder.h();
            }
         }

         this.returnType = incoming;
         this.bitField0 |= 8;
      }

      // Follows the same pattern for versionRequirementTable. A set, non-default current value is
      // fed with incoming through a new eg.m_2(2) via m, and i() gives the stored value.
      if ((other.w & 2) == 2) {
         eg.d1_2 incoming = other.B;
         if ((this.bitField0 & 16) == 16) {
            eg.d1_2 current = this.versionRequirementTable;
            if (current != eg.d1_2.y) {
               eg.m_2 builder = new eg.m_2(2);
               builder.m(current);
               builder.m(incoming);
               incoming = builder.i();
            }
         }

         this.versionRequirementTable = incoming;
         this.bitField0 |= 16;
      }

      this.f(other);
      this.u = this.u.f(other.v);
   }
}

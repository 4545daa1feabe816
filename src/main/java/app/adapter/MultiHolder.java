/*
 * Packs many unrelated roles into one class: the int kind picks the role, and two untyped slots,
 * primary and secondary, hold that role's state, so each method casts them to the types its role
 * expects. Roles include a lock-guarded map of work tokens, a grouped map whose entries form a
 * ring around a head entry with a value list per key, a key-to-hex-digest cache fed by pooled
 * digests, and int/float arrays built from parallel lists. Others quote strings as JSON into byte
 * blocks, set up caption outputs, forward ad mediation callbacks, relay fragment lifecycle events
 * to a parent manager, and read or write preferences through a database. Methods that do not
 * switch on kind cast the slots directly, so calling one on an instance built for another role
 * fails with a ClassCastException or NullPointerException.
 */
package app.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.work.impl.WorkDatabase;

import bytes.ByteBlock;
import bytes.SegmentBuffer;

import checks.Checks;

import collection.CompactMap;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.google.android.gms.cloudmessaging.zzd;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.g8_2;
import com.google.android.gms.internal.ads.hd_2;
import com.google.android.gms.internal.ads.i8_2;
import com.google.android.gms.internal.ads.zzabv;
import com.google.android.gms.internal.ads.zzacn;
import com.google.android.gms.internal.ads.zzad;
import com.google.android.gms.internal.ads.zzadp;
import com.google.android.gms.internal.ads.zzaf;
import com.google.android.gms.internal.ads.zzans;
import com.google.android.gms.internal.ads.zzber;
import com.google.android.gms.internal.ads.zzbix;
import com.google.android.gms.internal.ads.zzbos;
import com.google.android.gms.internal.ads.zzbpt;
import com.google.android.gms.internal.ads.zzbpz;
import com.google.android.gms.internal.ads.zzbqf;
import com.google.android.gms.internal.ads.zzbzo;
import com.google.android.gms.internal.ads.zzcej;
import com.google.android.gms.internal.ads.zzcru;
import com.google.android.gms.internal.ads.zzcsd;
import com.google.android.gms.internal.ads.zzcsj;
import com.google.android.gms.internal.ads.zzdi;
import com.google.android.gms.internal.ads.zzdjx;
import com.google.android.gms.internal.ads.zzdkx;
import com.google.android.gms.internal.ads.zzduw;
import com.google.android.gms.internal.ads.zzdwf;
import com.google.android.gms.internal.ads.zzek;
import com.google.android.gms.internal.ads.zzeww;
import com.google.android.gms.internal.ads.zzexh;
import com.google.android.gms.internal.ads.zzexi;
import com.google.android.gms.internal.ads.zzfhp;
import com.google.android.gms.internal.ads.zzfhq;
import com.google.android.gms.internal.ads.zzgcf;
import com.google.android.gms.internal.ads.zzhfk;
import com.google.android.gms.internal.measurement.zzaq;
import com.google.android.gms.internal.measurement.zzh;

import database.Database;
import database.EntityInsertAdapter;
import database.SqlQuery;

import decode.BufferedStream;
import decode.DecodeCallbacks;

import digest.DigestContainer;

import factory.DigestFactory;

import handler.BackPressHandler;

import intrinsics.Intrinsics;

import j$.util.Objects;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import json.JsonEscapes;

import key.Key;

import lists.ListsKt;

import observer.ConnectionStateObserver;

import org.json.JSONObject;

import util.pool.Pool;
import util.pool.SynchronizedPool;

import recycle.BitmapPool;
import recycle.LinkedEntry;
import recycle.Poolable;

import reset.Resetters;

import runtime.Casts;

import select.BlockOptions;

import util.ClassTripleKey;
import util.ExceptionCapturingStream;
import util.HexChars;
import util.LruCache;

import work.WorkToken;

/**
 * Implements several callback interfaces at once; which of them an instance can serve depends on
 * the kind it was built with and the objects placed in its two slots.
 */
public final class MultiHolder implements DecodeCallbacks, CustomEventNativeListener, MediationAdLoadCallback, zzexh, zzgcf, zzber, com.google.android.gms.internal.measurement.k_2 {
   // Selects the role of this instance; each method is only used with the kind it belongs to.
   public final int kind;
   /**
    * First state slot. Its type depends on kind: a plain lock object (default), the head entry of
    * a ring (9), an LruCache (10), a Database (0), a FragmentManager (4), or an ad callback (20
    * and others).
    */
   public Object primary;
   /**
    * Second state slot, usually the collection or helper that primary guards or works with: the
    * token map (default), the key-to-entry map (9), the object hashToHex borrows digests from
    * (10), the insert helper (0) or the listener list (4).
    */
   public Object secondary;

   /**
    * Fills the slots for roles that need no arguments. Kinds 13 and 14 leave both slots null, and
    * kind 15 sets only secondary. Any kind not listed gets a lock object plus an insertion-ordered
    * map, which is the shape getOrCreate, hasEntry, removeEntry and removeByWorkSpecId expect.
    */
   public MultiHolder(int kind) {
      this.kind = kind;
      switch(kind) {
         case 8:
            this.primary = new HashMap();
            this.secondary = new HashMap();
            break;
         case 9:
            // Kind 9: an entry with a null key that serves as the fixed start and end of the ring.
            // touchAndPop, addToList, removeLast and toString all stop or splice relative to it.
            this.primary = new LinkedEntry((Poolable)null);
            this.secondary = new HashMap();
            break;
         case 10:
            // Kind 10: the cache getOrCompute reads and fills, built with 1000L.
            this.primary = new LruCache(1000L);
            // The factory is given this instance. The observer wraps a synchronized pool of size
            // 10 around that factory, and hashToHex acquires and releases DigestContainers through
            // it.
            DigestFactory factory = new DigestFactory(20, this);
            ConnectionStateObserver observer = new ConnectionStateObserver(new SynchronizedPool(10), factory, Resetters.EMPTY, 11, 0);
            this.secondary = observer;
            break;
         case 12:
            // Kind 12: putPathList writes into the CompactMap in secondary while holding that
            // map's lock.
            this.primary = new AtomicReference();
            this.secondary = new CompactMap();
            break;
         case 13:
         case 14:
            break;
         case 15:
            this.secondary = new HashMap();
            break;
         default:
            this.primary = new Object();
            this.secondary = new LinkedHashMap();
      }

   }

   /**
    * Two ints paired with float positions 0 and 1, so the values sit at both ends of the range.
    */
   public MultiHolder(int first, int second) {
      this.kind = 2;
      this.primary = new int[]{first, second};
      this.secondary = new float[]{0.0F, 1.0F};
   }

   /**
    * Three ints at positions 0, 0.5 and 1, with the middle value exactly halfway.
    */
   public MultiHolder(int first, int second, int third) {
      this.kind = 2;
      this.primary = new int[]{first, second, third};
      this.secondary = new float[]{0.0F, 0.5F, 1.0F};
   }

   public MultiHolder(int kind, Object value) {
      this.kind = kind;
   }

   /**
    * Stores both objects as given; the role is set by the kind argument only.
    */
   public MultiHolder(int kind, Object primary, Object secondary) {
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
   }

   /**
    * Picks the IPC channel from the binder's interface descriptor. A platform IMessenger fills
    * primary and the compat descriptor fills secondary, so exactly one slot ends up non-null. Any
    * other descriptor is logged and rejected with RemoteException. getInterfaceDescriptor can
    * itself throw RemoteException.
    */
   public MultiHolder(IBinder binder) throws RemoteException {
      this.kind = 17;
      String descriptor = binder.getInterfaceDescriptor();
      // Objects.equals is null-safe, so a null descriptor matches neither string and falls through
      // to the error branch.
      if (Objects.equals(descriptor, "android.os.IMessenger")) {
         this.primary = new Messenger(binder);
         this.secondary = null;
      } else if (Objects.equals(descriptor, "com.google.android.gms.iid.IMessengerCompat")) {
         this.secondary = new zzd(binder);
         this.primary = null;
      } else {
         StringBuilder message = new StringBuilder("Invalid interface descriptor: ");
         message.append(descriptor);
         Log.w("MessengerIpcClient", message.toString());
         throw new RemoteException();
      }
   }

   /**
    * Kind 1 only keeps the view in primary; secondary stays null.
    */
   public MultiHolder(TextView textView) {
      this.kind = 1;
      // Calling getClass() acts as the null check: a null view throws NullPointerException here,
      // before anything is stored.
      textView.getClass();
      this.primary = textView;
   }

   /**
    * Kind 0: the database in primary is used by getLongPreference and insertOrReplace. The insert
    * helper in secondary is bound to that same database and to this instance.
    */
   public MultiHolder(WorkDatabase workDatabase) {
      this.kind = 0;
      this.primary = workDatabase;
      this.secondary = new InsertionAdapter(this, workDatabase, 1);
   }

   /**
    * Kind 4: the fragment manager whose events are relayed, plus a copy-on-write list in secondary
    * that the lifecycle methods iterate.
    */
   public MultiHolder(FragmentManager fragmentManager) {
      this.kind = 4;
      Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
      this.primary = fragmentManager;
      this.secondary = new CopyOnWriteArrayList();
   }

   /**
    * Kind 22: holds the builder; zza(zzeww) later fills secondary, and zzb_4 combines the two.
    */
   public MultiHolder(i8_2 builder) {
      this.kind = 22;
      this.primary = builder;
   }

   /**
    * Same slot order as the kind-first constructor, with kind moved last.
    */
   public MultiHolder(Object primary, Object secondary, int kind) {
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
   }

   /**
    * The first argument goes into secondary and the second into primary, which is the reverse of
    * the other object-pair constructors.
    */
   public MultiHolder(Object secondary, Object primary, int kind, int unused) {
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
   }

   /**
    * Copies two parallel lists into an int array and a float array of the colors' size. positions
    * needs at least that many elements, and every element in both lists must be non-null;
    * otherwise the get call or the unboxing throws.
    */
   public MultiHolder(ArrayList colors, ArrayList positions) {
      this.kind = 2;
      int size = colors.size();
      this.primary = new int[size];
      this.secondary = new float[size];

      for(int i = 0; i < size; ++i) {
         ((int[])this.primary)[i] = (Integer)colors.get(i);
         ((float[])this.secondary)[i] = (Float)positions.get(i);
      }

   }

   /**
    * Kind 19: one output slot per format. The slots are null until createCaptionTracks fills them,
    * and onSeiData passes the whole array on.
    */
   public MultiHolder(List formats) {
      this.kind = 19;
      this.primary = formats;
      this.secondary = new zzadp[formats.size()];
   }

   /**
    * Writes each string as a double-quoted JSON literal into one shared buffer, then cuts that
    * literal out as its own ByteBlock. The result pairs a clone of the input array with
    * BlockOptions built from the blocks in the same order. The clone means later changes to the
    * caller's array do not reach the holder.
    */
   public static MultiHolder quoteJsonStrings(String... strings) {
      try {
         if (false) {
            throw (IOException)null;
         }

         ByteBlock[] blocks = new ByteBlock[strings.length];
         // One buffer is reused for every string. The readBlock call at the end of each pass takes
         // buffer.size bytes, so each literal is drained before the next one is written.
         SegmentBuffer buffer = new SegmentBuffer();

         for(int index = 0; index < strings.length; ++index) {
            String string = strings[index];
            // The table is indexed by char code for ASCII; a null slot means the char is copied
            // unchanged.
            String[] replacements = JsonEscapes.replacementChars;
            buffer.writeByte(34);
            int length = string.length();
            int last = 0;

            for(int position = 0; position < length; ++position) {
               char c = string.charAt(position);
               String replacement;
               if(c < 128) {
                  replacement = replacements[c];
                  if(replacement == null) {
                     continue;
                  }
               } else if(c == 8232) {
                  replacement = "\\u2028";
               } else {
                  if(c != 8233) {
                     continue;
                  }

                  replacement = "\\u2029";
               }

               if(last < position) {
                  buffer.writeRange(last, position, string);
               }

               buffer.writeString(replacement);
               last = position + 1;
            }

            // Copies whatever follows the last escape. When nothing needed escaping, this copies
            // the whole string in one range.
            if(last < length) {
               buffer.writeRange(last, length, string);
            }

            buffer.writeByte(34);
            // Reads one byte off the front of the buffer before the remaining buffer.size bytes
            // become this string's block.
            buffer.readByte();
            blocks[index] = buffer.readBlock(buffer.size);
         }

         MultiHolder holder = new MultiHolder(6, (String[])strings.clone(), BlockOptions.of(blocks));
         return holder;
      } catch (IOException e) {
         throw new AssertionError(e);
      }
   }

   /**
    * Default kind. Under primary's lock, returns the token stored for id or creates and stores a
    * new one, so repeated calls with equal ids get the same WorkToken.
    */
   public final WorkToken getOrCreate(WorkKey id) {
      synchronized(this.primary) {
         Map tokens = (Map)this.secondary;
         Object token = tokens.get(id);
         if(token == null) {
            token = new WorkToken(id);
            tokens.put(id, token);
         }

         WorkToken result = (WorkToken)token;
         return result;
      }
   }

   /**
    * Checks for the id under the same lock the other token methods use, so the answer is
    * consistent with concurrent creates and removes.
    */
   public final boolean hasEntry(WorkKey id) {
      synchronized(this.primary) {
         boolean contains = ((Map)this.secondary).containsKey(id);
         return contains;
      }
   }

   /**
    * Returns the removed token, or null when no token was stored for id.
    */
   public final WorkToken removeEntry(WorkKey id) {
      Intrinsics.checkNotNullParameter(id, "id");
      synchronized(this.primary) {
         WorkToken token = (WorkToken)((Map)this.secondary).remove(id);
         return token;
      }
   }

   /**
    * Removes and returns every token whose key has the given workSpecId; the list is empty when
    * none match. Matches are first copied into a LinkedHashMap and only then removed by key.
    * Removing from the map while its entry iterator is still open would throw
    * ConcurrentModificationException. The returned tokens keep the token map's iteration order.
    */
   public final List removeByWorkSpecId(String workSpecId) {
      Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
      synchronized(this.primary) {
         Map tokens = (Map)this.secondary;
         LinkedHashMap matching = new LinkedHashMap();
         Iterator iterator = tokens.entrySet().iterator();

         while(true) {
            if(iterator.hasNext()) {
               Map.Entry entry = (Map.Entry)iterator.next();
               if(!Intrinsics.areEqual(((WorkKey)entry.getKey()).workSpecId, workSpecId)) {
                  continue;
               }

               matching.put(entry.getKey(), entry.getValue());
               continue;
            }

            // Second pass: the entry iterator is finished, so keys can now be removed from the
            // token map.
            iterator = matching.keySet().iterator();

            while(iterator.hasNext()) {
               WorkKey id = (WorkKey)iterator.next();
               ((Map)this.secondary).remove(id);
            }

            List removed = ListsKt.toList(matching.values());
            return removed;
         }
      }
   }

   /**
    * At least 9 readable bytes must remain before the three header values are read. The payload
    * and the caption outputs in secondary are passed on only when those values equal 434,
    * 1195456820 and 3; anything else is ignored.
    */
   public final void onSeiData(long timeUs, zzek data) {
      if(data.zzb() >= 9) {
         int countryCode = data.zzg();
         int userIdentifier = data.zzg();
         int userDataType = data.zzm();
         if(countryCode == 434 && userIdentifier == 1195456820 && userDataType == 3) {
            zzabv.zzb(timeUs, data, (zzadp[])this.secondary);
         }
      }

   }

   /**
    * For each format, requests a new output of type 3 from extractorOutput using an id from
    * idGenerator. It checks that the format's MIME type is CEA-608 or CEA-708, builds a format
    * carrying the new id, the MIME type and fields copied from the source, hands that format to
    * the output, and stores the output in secondary. Until this runs, the array onSeiData passes
    * on holds only nulls.
    */
   public final void createCaptionTracks(zzacn extractorOutput, zzans idGenerator) {
      for(int i = 0; i < ((zzadp[])this.secondary).length; ++i) {
         idGenerator.zzc();
         zzadp output = extractorOutput.zzw(idGenerator.zza(), 3);
         zzaf format = (zzaf)((List)this.primary).get(i);
         String mimeType = format.zzm;
         boolean valid;
         if(!"application/cea-608".equals(mimeType) && !"application/cea-708".equals(mimeType)) {
            valid = false;
         } else {
            valid = true;
         }

         StringBuilder message = new StringBuilder("Invalid closed caption MIME type provided: ");
         message.append(mimeType);
         // The check receives the validity flag and the message; the message is built on every
         // pass, whether or not the type is valid.
         zzdi.zze(valid, message.toString());
         zzad builder = new zzad();
         builder.zzK(idGenerator.zzb());
         builder.zzX(mimeType);
         builder.zzZ(format.zze);
         builder.zzO(format.zzd);
         builder.zzw(format.zzE);
         builder.zzL(format.zzo);
         output.zzl(builder.zzad());
         ((zzadp[])this.secondary)[i] = output;
      }

   }

   /**
    * Borrows a DigestContainer from the pool in secondary and feeds the key into its
    * MessageDigest. It then writes two hex digits per digest byte, high nibble first, into a
    * shared char buffer. The whole buffer becomes the result, so its length must be exactly twice
    * the digest length. The container goes back to the pool in finally, even when updateDigest
    * throws.
    */
   public final String hashToHex(Key key) {
      Object acquired = ((Pool)this.secondary).acquire();
      // A null from the pool fails here with this message rather than with a later
      // NullPointerException.
      Checks.notNull(acquired, "Argument must not be null");
      DigestContainer container = (DigestContainer)acquired;

      String hex;
      try {
         key.updateDigest(container.messageDigest);
         byte[] digest = container.messageDigest.digest();
         char[] chars = HexChars.hexBuffer;
         // Every caller writes into the same static char array, so the fill and the String copy
         // happen under its lock. new String copies the chars before the lock is released.
         synchronized(chars) {
            for(int i = 0; i < digest.length; ++i) {
               byte value = digest[i];
               int index = i * 2;
               char[] hexDigits = HexChars.hexDigits;
               // The mask matters because bytes are signed. For 0xAF, which is -81, (value & 255)
               // >>> 4 gives 10 and value & 15 gives 15, so hexDigits[10] and hexDigits[15] are
               // written. Without the mask, -81 >>> 4 would be a huge int and index out of range.
               chars[index] = hexDigits[(value & 255) >>> 4];
               chars[index + 1] = hexDigits[value & 15];
            }

            hex = new String(chars);
         }
      } finally {
         ((Pool)this.secondary).release(container);
      }

      return hex;
   }

   /**
    * When the wrapped stream recorded an IOException during decoding, the decoded bitmap (if any)
    * is given back to the pool before the exception is rethrown. sneakyThrow is used because this
    * override cannot declare IOException. When nothing was captured, the call does nothing.
    */
   @Override
   public final void onDecodeComplete(Bitmap bitmap, BitmapPool bitmapPool) {
      try {
         IOException exception = ((ExceptionCapturingStream)this.secondary).exception;
         if(exception != null) {
            if(bitmap != null) {
               bitmapPool.put(bitmap);
            }

            throw exception;
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Under the stream's own lock, sets its mark limit to the current buffer length.
    */
   @Override
   public final void onObtainBounds() {
      BufferedStream stream = (BufferedStream)this.primary;
      synchronized(stream) {
         stream.markLimit = stream.buffer.length;
      }
   }

   /**
    * Kind 20 treats result as a banner ad and primary as the banner callback; every other kind
    * treats result as a native ad mapper and primary as the native callback. A null ad is reported
    * through zze and null is returned. Otherwise the ad (the banner's view, or the mapper wrapped
    * in zzbpt) goes to zzg, and a new hd_2 over the adapter in secondary is returned.
    * RemoteExceptions are logged, never thrown.
    */
   public final Object onSuccess(Object result) {
      int kind = this.kind;
      hd_2 callback = null;
      switch(kind) {
         case 20:
            MediationBannerAd bannerAd = (MediationBannerAd)result;
            if(bannerAd == null) {
               zzm.zzj("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");

               try {
                  if (false) {
                     throw (RemoteException)null;
                  }

                  ((zzbpz)this.primary).zze("Adapter returned null.");
               } catch (RemoteException e) {
                  zzm.zzh("", e);
               }
            } else {
               try {
                  if (false) {
                     throw (RemoteException)null;
                  }

                  ((zzbpz)this.primary).zzg(ObjectWrapper.wrap(bannerAd.getView()));
               } catch (RemoteException e) {
                  zzm.zzh("", e);
               }

               zzbos adapter = (zzbos)this.secondary;
               callback = new hd_2(8, adapter);
            }

            return callback;
         case 21:
         default:
            UnifiedNativeAdMapper mapper = (UnifiedNativeAdMapper)result;
            if(mapper == null) {
               zzm.zzj("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");

               try {
                  if (false) {
                     throw (RemoteException)null;
                  }

                  ((zzbqf)this.primary).zze("Adapter returned null.");
               } catch (RemoteException e) {
                  zzm.zzh("", e);
               }
            } else {
               try {
                  if (false) {
                     throw (RemoteException)null;
                  }

                  ((zzbqf)this.primary).zzg(new zzbpt(mapper));
               } catch (RemoteException e) {
                  zzm.zzh("", e);
               }

               zzbos adapter = (zzbos)this.secondary;
               callback = new hd_2(8, adapter);
            }

            return callback;
      }
   }

   /**
    * Finds or creates the entry for key, moves it to just after the head, and pops that entry's
    * most recently added value, or returns null when it holds none. When an entry already exists,
    * the stored key is kept and offer() is called on the passed one. Moving accessed entries next
    * to the head means removeLast, which walks backward from the head, reaches them last.
    */
   public final Object touchAndPop(Poolable key) {
      LinkedEntry entry = (LinkedEntry)((Map)this.secondary).get(key);
      if(entry == null) {
         entry = new LinkedEntry(key);
         ((Map)this.secondary).put(key, entry);
      } else {
         key.offer();
      }

      // unlink the entry and move it right after the head
      LinkedEntry previous = entry.prev;
      previous.next = entry.next;
      entry.next.prev = previous;
      // Splices the entry between the head and the head's old next, so it becomes the first entry
      // in the ring.
      entry.next = ((LinkedEntry)this.primary).next;
      entry.prev = (LinkedEntry)this.primary;
      entry.next.prev = entry;
      entry.prev.next = entry;
      ArrayList values = entry.values;
      int size;
      if(values != null) {
         size = values.size();
      } else {
         size = 0;
      }

      Object value;
      if(size > 0) {
         ArrayList entryValues = entry.values;
         // Removes from the end of the list, so values come out in last-in, first-out order.
         value = entryValues.remove(size - 1);
      } else {
         value = null;
      }

      return value;
   }

   /**
    * Kind 9 lists entries from the head's next around to the head as {key:count}, for example
    * "GroupedLinkedMap( {k1:2}, {k2:0} )". The trailing ", " is trimmed only when at least one
    * entry was written, so an empty map prints "GroupedLinkedMap(  )". Other kinds use Object's
    * toString.
    */
   public final String toString() {
      switch(this.kind) {
         case 9:
            StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
            LinkedEntry current = ((LinkedEntry)this.primary).next;

            boolean hasEntries;
            LinkedEntry next;
            int size;
            for(hasEntries = false; !current.equals(this.primary); current = next) {
               hasEntries = true;
               builder.append('{');
               builder.append(current.key);
               builder.append(':');
               ArrayList values = current.values;
               if(values != null) {
                  size = values.size();
               } else {
                  size = 0;
               }

               builder.append(size);
               builder.append("}, ");
               next = current.next;
            }

            if(hasEntries) {
               builder.delete(builder.length() - 2, builder.length());
            }

            builder.append(" )");
            return builder.toString();
         default:
            return super.toString();
      }
   }

   /**
    * Each custom-event callback below logs the event and forwards it to the mediation listener in
    * secondary, passing the adapter in primary as the source.
    */
   public void onAdClicked() {
      zzm.zze("Custom event adapter called onAdClicked.");
      ((MediationNativeListener)this.secondary).onAdClicked((CustomEventAdapter)this.primary);
   }

   public void onAdClosed() {
      zzm.zze("Custom event adapter called onAdClosed.");
      ((MediationNativeListener)this.secondary).onAdClosed((CustomEventAdapter)this.primary);
   }

   /**
    * Forwards the numeric error code unchanged.
    */
   public void onAdFailedToLoad(int errorCode) {
      zzm.zze("Custom event adapter called onAdFailedToLoad.");
      ((MediationNativeListener)this.secondary).onAdFailedToLoad((CustomEventAdapter)this.primary, errorCode);
   }

   /**
    * Forwards the AdError object unchanged; the int overload above carries only a code.
    */
   public void onAdFailedToLoad(AdError error) {
      zzm.zze("Custom event adapter called onAdFailedToLoad.");
      ((MediationNativeListener)this.secondary).onAdFailedToLoad((CustomEventAdapter)this.primary, error);
   }

   public void onAdImpression() {
      zzm.zze("Custom event adapter called onAdImpression.");
      ((MediationNativeListener)this.secondary).onAdImpression((CustomEventAdapter)this.primary);
   }

   public void onAdLeftApplication() {
      zzm.zze("Custom event adapter called onAdLeftApplication.");
      ((MediationNativeListener)this.secondary).onAdLeftApplication((CustomEventAdapter)this.primary);
   }

   /**
    * Passes the loaded mapper straight through to the listener.
    */
   public void onAdLoaded(UnifiedNativeAdMapper mapper) {
      zzm.zze("Custom event adapter called onAdLoaded.");
      ((MediationNativeListener)this.secondary).onAdLoaded((CustomEventAdapter)this.primary, mapper);
   }

   public void onAdOpened() {
      zzm.zze("Custom event adapter called onAdOpened.");
      ((MediationNativeListener)this.secondary).onAdOpened((CustomEventAdapter)this.primary);
   }

   /**
    * Kind 23 submits a zzcsd for the listener in secondary to zzbzo.zze, then passes the error to
    * the callback in primary. Kinds 25 and 26 return without doing anything. Every other kind sets
    * the queue's d to null while holding the queue's lock.
    */
   public void zza(Throwable error) {
      switch(this.kind) {
         case 23:
            zzcsj listener = (zzcsj)this.secondary;
            zzbzo.zze.execute(new zzcsd(listener));
            ((zzgcf)this.primary).zza(error);
            break;
         case 25:
            return;
         case 26:
            return;
         default:
            zzfhq queue = (zzfhq)this.secondary;
            synchronized(queue) {
               ((zzfhq)this.secondary).d = null;
            }
      }

   }

   /**
    * Wraps the message in an AdError with code 0 and domain "undefined", then hands it to the
    * AdError overload.
    */
   public void onFailure(String message) {
      switch(this.kind) {
         case 20:
            this.onFailure(new AdError(0, message, "undefined"));
            return;
         default:
            this.onFailure(new AdError(0, message, "undefined"));
            return;
      }
   }

   /**
    * Kind 20 reports to the banner callback in primary; every other kind reports to the native
    * callback. Both receive error.zza(). RemoteException is logged, not rethrown.
    */
   public void onFailure(AdError error) {
      int kind = this.kind;
      switch(kind) {
         case 20:
            try {
               if (false) {
                  throw (RemoteException)null;
               }

               ((zzbpz)this.primary).zzf(error.zza());
            } catch (RemoteException e) {
               zzm.zzh("", e);
            }
            break;
         default:
            try {
               if (false) {
                  throw (RemoteException)null;
               }

               ((zzbqf)this.primary).zzf(error.zza());
            } catch (RemoteException e) {
               zzm.zzh("", e);
            }
            break;
      }

   }

   /**
    * When the manager's x field is non-null, the event is first relayed to n on that fragment's
    * parent FragmentManager with the flag forced to true. Each manager in a nested chain does the
    * same, so the event climbs to the top before this manager's own list in secondary is checked.
    */
   public void onFragmentActivityCreated(Fragment fragment, boolean onlyRecursive) {
      Intrinsics.checkNotNullParameter(fragment, "f");
      Fragment parent = ((FragmentManager)this.primary).x;
      if(parent != null) {
         FragmentManager parentManager = parent.getParentFragmentManager();
         Intrinsics.checkNotNullExpressionValue(parentManager, "parent.getParentFragmentManager()");
         parentManager.n.onFragmentActivityCreated(fragment, true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.secondary).iterator();
      if(iterator.hasNext()) {
         Casts.checkCast(iterator.next());
         throw null;
      }
   }

   /**
    * Same upward relay as onFragmentActivityCreated, for the attach event.
    */
   public void onFragmentAttached(Fragment fragment, boolean onlyRecursive) {
      Intrinsics.checkNotNullParameter(fragment, "f");
      Fragment parent = ((FragmentManager)this.primary).x;
      if(parent != null) {
         FragmentManager parentManager = parent.getParentFragmentManager();
         Intrinsics.checkNotNullExpressionValue(parentManager, "parent.getParentFragmentManager()");
         parentManager.n.onFragmentAttached(fragment, true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.secondary).iterator();
      if(iterator.hasNext()) {
         Casts.checkCast(iterator.next());
         throw null;
      }
   }

   /**
    * Same upward relay, for the create event.
    */
   public void onFragmentCreated(Fragment fragment, boolean onlyRecursive) {
      Intrinsics.checkNotNullParameter(fragment, "f");
      Fragment parent = ((FragmentManager)this.primary).x;
      if(parent != null) {
         FragmentManager parentManager = parent.getParentFragmentManager();
         Intrinsics.checkNotNullExpressionValue(parentManager, "parent.getParentFragmentManager()");
         parentManager.n.onFragmentCreated(fragment, true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.secondary).iterator();
      if(iterator.hasNext()) {
         Casts.checkCast(iterator.next());
         throw null;
      }
   }

   /**
    * Same upward relay, for the destroy event.
    */
   public void onFragmentDestroyed(Fragment fragment, boolean onlyRecursive) {
      Intrinsics.checkNotNullParameter(fragment, "f");
      Fragment parent = ((FragmentManager)this.primary).x;
      if(parent != null) {
         FragmentManager parentManager = parent.getParentFragmentManager();
         Intrinsics.checkNotNullExpressionValue(parentManager, "parent.getParentFragmentManager()");
         parentManager.n.onFragmentDestroyed(fragment, true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.secondary).iterator();
      if(iterator.hasNext()) {
         Casts.checkCast(iterator.next());
         throw null;
      }
   }

   /**
    * Same upward relay, for the detach event.
    */
   public void onFragmentDetached(Fragment fragment, boolean onlyRecursive) {
      Intrinsics.checkNotNullParameter(fragment, "f");
      Fragment parent = ((FragmentManager)this.primary).x;
      if(parent != null) {
         FragmentManager parentManager = parent.getParentFragmentManager();
         Intrinsics.checkNotNullExpressionValue(parentManager, "parent.getParentFragmentManager()");
         parentManager.n.onFragmentDetached(fragment, true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.secondary).iterator();
      if(iterator.hasNext()) {
         Casts.checkCast(iterator.next());
         throw null;
      }
   }

   /**
    * Same upward relay, for the pause event.
    */
   public void onFragmentPaused(Fragment fragment, boolean onlyRecursive) {
      Intrinsics.checkNotNullParameter(fragment, "f");
      Fragment parent = ((FragmentManager)this.primary).x;
      if(parent != null) {
         FragmentManager parentManager = parent.getParentFragmentManager();
         Intrinsics.checkNotNullExpressionValue(parentManager, "parent.getParentFragmentManager()");
         parentManager.n.onFragmentPaused(fragment, true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.secondary).iterator();
      if(iterator.hasNext()) {
         Casts.checkCast(iterator.next());
         throw null;
      }
   }

   /**
    * Same upward relay, for the pre-attach event; it also reads a Context from the manager before
    * relaying.
    */
   public void onFragmentPreAttached(Fragment fragment, boolean onlyRecursive) {
      Intrinsics.checkNotNullParameter(fragment, "f");
      FragmentManager manager = (FragmentManager)this.primary;
      Context context = manager.v.v;
      Fragment parent = manager.x;
      if(parent != null) {
         FragmentManager parentManager = parent.getParentFragmentManager();
         Intrinsics.checkNotNullExpressionValue(parentManager, "parent.getParentFragmentManager()");
         parentManager.n.onFragmentPreAttached(fragment, true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.secondary).iterator();
      if(iterator.hasNext()) {
         Casts.checkCast(iterator.next());
         throw null;
      }
   }

   /**
    * Same upward relay, for the pre-create event, with the same Context read as
    * onFragmentPreAttached.
    */
   public void onFragmentPreCreated(Fragment fragment, boolean onlyRecursive) {
      Intrinsics.checkNotNullParameter(fragment, "f");
      FragmentManager manager = (FragmentManager)this.primary;
      Context context = manager.v.v;
      Fragment parent = manager.x;
      if(parent != null) {
         FragmentManager parentManager = parent.getParentFragmentManager();
         Intrinsics.checkNotNullExpressionValue(parentManager, "parent.getParentFragmentManager()");
         parentManager.n.onFragmentPreCreated(fragment, true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.secondary).iterator();
      if(iterator.hasNext()) {
         Casts.checkCast(iterator.next());
         throw null;
      }
   }

   /**
    * Same upward relay, for the resume event.
    */
   public void onFragmentResumed(Fragment fragment, boolean onlyRecursive) {
      Intrinsics.checkNotNullParameter(fragment, "f");
      Fragment parent = ((FragmentManager)this.primary).x;
      if(parent != null) {
         FragmentManager parentManager = parent.getParentFragmentManager();
         Intrinsics.checkNotNullExpressionValue(parentManager, "parent.getParentFragmentManager()");
         parentManager.n.onFragmentResumed(fragment, true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.secondary).iterator();
      if(iterator.hasNext()) {
         Casts.checkCast(iterator.next());
         throw null;
      }
   }

   /**
    * Same upward relay; the outState bundle is passed up unchanged.
    */
   public void onFragmentSaveInstanceState(Fragment fragment, Bundle outState, boolean onlyRecursive) {
      Intrinsics.checkNotNullParameter(fragment, "f");
      Fragment parent = ((FragmentManager)this.primary).x;
      if(parent != null) {
         FragmentManager parentManager = parent.getParentFragmentManager();
         Intrinsics.checkNotNullExpressionValue(parentManager, "parent.getParentFragmentManager()");
         parentManager.n.onFragmentSaveInstanceState(fragment, outState, true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.secondary).iterator();
      if(iterator.hasNext()) {
         Casts.checkCast(iterator.next());
         throw null;
      }
   }

   /**
    * Same upward relay, for the start event.
    */
   public void onFragmentStarted(Fragment fragment, boolean onlyRecursive) {
      Intrinsics.checkNotNullParameter(fragment, "f");
      Fragment parent = ((FragmentManager)this.primary).x;
      if(parent != null) {
         FragmentManager parentManager = parent.getParentFragmentManager();
         Intrinsics.checkNotNullExpressionValue(parentManager, "parent.getParentFragmentManager()");
         parentManager.n.onFragmentStarted(fragment, true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.secondary).iterator();
      if(iterator.hasNext()) {
         Casts.checkCast(iterator.next());
         throw null;
      }
   }

   /**
    * Same upward relay, for the stop event.
    */
   public void onFragmentStopped(Fragment fragment, boolean onlyRecursive) {
      Intrinsics.checkNotNullParameter(fragment, "f");
      Fragment parent = ((FragmentManager)this.primary).x;
      if(parent != null) {
         FragmentManager parentManager = parent.getParentFragmentManager();
         Intrinsics.checkNotNullExpressionValue(parentManager, "parent.getParentFragmentManager()");
         parentManager.n.onFragmentStopped(fragment, true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.secondary).iterator();
      if(iterator.hasNext()) {
         Casts.checkCast(iterator.next());
         throw null;
      }
   }

   /**
    * Both the fragment and its view must be non-null; both are passed up unchanged.
    */
   public void onFragmentViewCreated(Fragment fragment, View view, boolean onlyRecursive) {
      Intrinsics.checkNotNullParameter(fragment, "f");
      Intrinsics.checkNotNullParameter(view, "v");
      Fragment parent = ((FragmentManager)this.primary).x;
      if(parent != null) {
         FragmentManager parentManager = parent.getParentFragmentManager();
         Intrinsics.checkNotNullExpressionValue(parentManager, "parent.getParentFragmentManager()");
         parentManager.n.onFragmentViewCreated(fragment, view, true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.secondary).iterator();
      if(iterator.hasNext()) {
         Casts.checkCast(iterator.next());
         throw null;
      }
   }

   /**
    * Same upward relay, for the view-destroy event.
    */
   public void onFragmentViewDestroyed(Fragment fragment, boolean onlyRecursive) {
      Intrinsics.checkNotNullParameter(fragment, "f");
      Fragment parent = ((FragmentManager)this.primary).x;
      if(parent != null) {
         FragmentManager parentManager = parent.getParentFragmentManager();
         Intrinsics.checkNotNullExpressionValue(parentManager, "parent.getParentFragmentManager()");
         parentManager.n.onFragmentViewDestroyed(fragment, true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.secondary).iterator();
      if(iterator.hasNext()) {
         Casts.checkCast(iterator.next());
         throw null;
      }
   }

   /**
    * A null asset map from primary's zzm means no click. Otherwise the names in zzdjx.zza are
    * checked in order, and the view group in secondary is clicked once at the first name with a
    * non-null asset. The break stops further clicks.
    */
   public void zzc() {
      List assetNames = zzdjx.zza;
      Map assets = ((zzdkx)this.primary).zzm();
      if(assets != null) {
         int size = assetNames.size();
         int index = 0;

         // click only when one of the known assets is present
         while(true) {
            if(index >= size) {
               return;
            }

            if(assets.get(assetNames.get(index)) != null) {
               ((zzdkx)this.primary).onClick((ViewGroup)this.secondary);
               break;
            }

            ++index;
         }
      }

   }

   /**
    * Forwards the touch with a null view, so the receiver gets only the event.
    */
   public void zzd(MotionEvent event) {
      ((zzdkx)this.primary).onTouch((View)null, event);
   }

   /**
    * Returns primary's zzp() result unchanged.
    */
   public JSONObject zzb_3() {
      return ((zzdkx)this.primary).zzp();
   }

   /**
    * Binds key to the single placeholder at index 1 and runs the query without a suspending
    * transaction. Returns the first row's long_value, or null when no row matches or the column is
    * SQL NULL. Cursor and query are released in finally on every path, including the early return.
    */
   public Long getLongPreference(String key) {
      SqlQuery query = SqlQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?");
      query.bindString(1, key);
      ((Database)this.primary).assertNotSuspendingTransaction();
      Cursor cursor = BackPressHandler.query((Database)this.primary, query, false);

      Long value;
      try {
         if(cursor.moveToFirst() && !cursor.isNull(0)) {
            value = cursor.getLong(0);
            return Long.valueOf(value);
         }

         value = null;
      } finally {
         cursor.close();
         query.release();
      }

      return value;
   }

   /**
    * Returns primary's zzo() result unchanged.
    */
   public JSONObject zza() {
      return ((zzdkx)this.primary).zzo();
   }

   /**
    * Reads the cache under its lock. On a miss, the hex digest is computed outside the lock, so
    * hashing does not hold up other cache users. The value is then stored under the lock again.
    * Two threads missing on the same key may both hash it, and both store the same string.
    */
   public String getOrCompute(Key key) {
      String value;
      synchronized((LruCache)this.primary) {
         value = (String)((LruCache)this.primary).get(key);
      }

      if(value == null) {
         value = this.hashToHex(key);
      }

      synchronized((LruCache)this.primary) {
         ((LruCache)this.primary).put(key, value);
         return value;
      }
   }

   /**
    * Runs the insert inside a transaction. setTransactionSuccessful is reached only when insert
    * returns normally, so a throwing insert ends the transaction without marking it successful.
    * endTransaction always runs in finally.
    */
   public void insertOrReplace(TextBuilder preference) {
      ((Database)this.primary).assertNotSuspendingTransaction();
      ((Database)this.primary).beginTransaction();

      try {
         ((EntityInsertAdapter)this.secondary).insert(preference);
         ((Database)this.primary).setTransactionSuccessful();
      } finally {
         ((Database)this.primary).endTransaction();
      }

   }

   /**
    * Stores the list under a key made from the three classes while holding the map's lock; the
    * class order matters for the key.
    */
   public void putPathList(Class modelClass, Class resourceClass, Class transcodeClass, List resourceClasses) {
      synchronized((CompactMap)this.secondary) {
         ((CompactMap)this.secondary).put(new ClassTripleKey(modelClass, resourceClass, transcodeClass), resourceClasses);
      }

   }

   /**
    * Appends value to key's list. A new key creates an entry, links it, and stores it in the map;
    * an existing entry keeps its place, and offer() is called on the passed key. Example:
    * add(A,1), add(B,2), add(A,3) gives the ring head, A, B, with A holding [1,3] and B holding
    * [2]. removeLast then returns 2 from B first.
    */
   public final void addToList(Poolable key, Object value) {
      LinkedEntry entry = (LinkedEntry)((Map)this.secondary).get(key);
      if(entry == null) {
         entry = new LinkedEntry(key);
         // The new entry is first pointed at itself so it is never half-linked before the splice
         // below.
         entry.next = entry;
         entry.prev = entry;
         // link the new entry right before the head, at the tail of the list
         LinkedEntry head = (LinkedEntry)this.primary;
         entry.prev = head.prev;
         entry.next = head;
         head.prev = entry;
         entry.prev.next = entry;
         ((Map)this.secondary).put(key, entry);
      } else {
         key.offer();
      }

      if(entry.values == null) {
         // The list is created lazily, so entries made by touchAndPop may carry a null list until
         // their first add.
         entry.values = new ArrayList();
      }

      entry.values.add(value);
   }

   /**
    * Walks backward from the head and pops the last value of the first entry that has one. An
    * entry with no values is unlinked, removed from the map, and its key gets offer() before the
    * walk continues. Returns null once the walk reaches the head. Continuing the example from
    * addToList: after 2 is taken, B is empty, so the next call unlinks B and returns 3 from A.
    */
   public final Object removeLast() {
      LinkedEntry last = (LinkedEntry)this.primary;

      while(true) {
         last = last.prev;
         boolean atHead = last.equals((LinkedEntry)this.primary);
         Object removed = null;
         if(atHead) {
            return null;
         }

         ArrayList values = last.values;
         int size;
         if(values != null) {
            size = values.size();
         } else {
            size = 0;
         }

         if(size > 0) {
            ArrayList entryValues = last.values;
            --size;
            removed = entryValues.remove(size);
         }

         if(removed != null) {
            return removed;
         }

         // the entry is empty: unlink it and drop its key
         LinkedEntry previous = last.prev;
         previous.next = last.next;
         last.next.prev = previous;
         Map entries = (Map)this.secondary;
         Object key = last.key;
         entries.remove(key);
         ((Poolable)key).offer();
      }
   }

   /**
    * Kind 23 submits a zzcsd for the listener, then passes the zzcru result to primary. Kinds 24,
    * 27 and any unlisted kind update the queue in secondary under its lock. Kind 25 passes the
    * string in primary and the listener in secondary to the result's zzaz. Kind 26 calls the
    * result's zzf, then passes the string in primary on through secondary.
    */
   public final void zzb(Object result) {
      int kind = this.kind;
      switch(kind) {
         case 23:
            zzcsj listener = (zzcsj)this.secondary;
            zzcru value = (zzcru)result;
            zzbzo.zze.execute(new zzcsd(listener));
            ((zzgcf)this.primary).zzb(value);
            break;
         case 24:
         case 27:
         default:
            Void ignored = (Void)result;
            zzfhq queue = (zzfhq)this.secondary;
            // All three updates, and the possible a() call, happen under the queue's lock, so
            // other threads synchronizing on it see them together.
            synchronized(queue) {
               Object current = this.secondary;
               ((zzfhq)current).d = null;
               ((zzfhq)current).c.addFirst((zzfhp)this.primary);
               zzfhq updated = (zzfhq)this.secondary;
               if(updated.e == 1) {
                  updated.a();
               }
            }
            break;
         case 25:
            ((zzcej)result).zzaz((String)this.primary, (zzbix)this.secondary);
            break;
         case 26:
            ((zzduw)result).zzf();
            ((zzdwf)this.secondary).x.zzk((String)this.primary);
      }

   }

   /**
    * Passes the string in secondary and the value to primary's zza, then returns primary so calls
    * can be chained.
    */
   public zzh e(zzaq value) {
      ((zzh)this.primary).zza((String)this.secondary, value);
      return (zzh)this.primary;
   }

   /**
    * Replaces secondary with the component and returns this for chaining; call it before zzb_4.
    */
   public zzexh zza(zzeww component) {
      this.secondary = component;
      return this;
   }

   /**
    * Builds the result from the builder in primary and the component stored by zza. Without a
    * prior zza call, secondary is still null when the holder was built by the i8_2 constructor.
    */
   public zzexi zzb_4() {
      zzhfk.zzc((zzeww)this.secondary, zzeww.class);
      return new g8_2((i8_2)this.primary, (zzeww)this.secondary);
   }

   // Throws a checked exception from a method that does not declare it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so nothing is checked at run time and the original
      // Throwable propagates as is. The RuntimeException return type only lets callers write throw
      // sneakyThrow(e) so the compiler sees the path end.
      throw (T)thrown;
   }
}

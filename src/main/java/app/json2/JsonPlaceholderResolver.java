/*
 * Walks a parsed JSON tree depth-first and replaces placeholder objects with entries of the
 * attachments array. Arrays and objects are changed in place, and the same root is returned. A
 * JSONException during any put logs a warning and makes the whole call return null. Values that
 * are neither arrays nor objects come back unchanged.
 */
package app.json2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonPlaceholderResolver {
   public static final Logger logger = Logger.getLogger(JsonPlaceholderResolver.class.getName());

   // Replaces {"_placeholder": true, "num": n} entries with the n-th binary attachment.
   public static Object resolveBinaryPlaceholders(Object data, byte[][] attachments) {
      if (data instanceof JSONArray) {
         JSONArray array = (JSONArray)data;
         int length = array.length();
         for (int i = 0; i < length; i++) {
            try {
               // Each element is overwritten with its resolved value, so a placeholder element
               // becomes a byte array.
               array.put(i, resolveBinaryPlaceholders(array.get(i), attachments));
            } catch (JSONException e) {
               logger.log(Level.WARNING, "An error occured while putting packet data to JSONObject", e);
               // Returning null abandons the walk. Elements already replaced stay replaced in the
               // caller's tree.
               return null;
            }
         }

         return array;
      } else if (data instanceof JSONObject) {
         JSONObject object = (JSONObject)data;
         // optBoolean gives false when the flag is missing, so only objects whose _placeholder is
         // true are replaced. Any other keys on such an object are dropped along with it.
         if (object.optBoolean("_placeholder")) {
            int num = object.optInt("num", -1);
            // A missing num becomes -1, and any index outside the array yields null. For example,
            // num 2 with two attachments gives null.
            return num >= 0 && num < attachments.length ? attachments[num] : null;
         }

         // The keys are walked from a copy: a null result removes its key, which the live key
         // set would not allow while it is iterated.
         List<String> names = new ArrayList<>();
         object.keys().forEachRemaining(names::add);
         Iterator keys = names.iterator();
         while (keys.hasNext()) {
            String key = (String)keys.next();
            try {
               object.put(key, resolveBinaryPlaceholders(object.get(key), attachments));
            } catch (JSONException e) {
               logger.log(Level.WARNING, "An error occured while putting data to JSONObject", e);
               return null;
            }
         }

         return object;
      } else {
         return data;
      }
   }
}

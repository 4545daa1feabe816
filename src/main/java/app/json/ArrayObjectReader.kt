/*
 * Looks up a JSONObject at a position in one JSONArray and exposes that lookup as a one-argument
 * function, so an instance can be passed anywhere an (Any?) -> Any? is expected. invoke turns its
 * argument into an Int and hands it to getObjectAt. getObjectAt uses the kind given at
 * construction to choose between a lenient read that yields null and a strict read that throws
 * JSONException. The array and the kind are fixed when the object is built, and nothing else is
 * kept between calls.
 */
package app.json

import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// kind 0 and 3 return null for a missing entry; the other kinds throw a JSONException for it.
internal class ArrayObjectReader
    (val array: JSONArray, val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    // Returns the JSONObject stored at index in array, with the failure behaviour chosen by kind.
    // Kinds 1, 2, 4, 5, 6, 7 and every value outside the listed ones run identical strict code, so
    // kind 42 behaves exactly like kind 1. The array is only read here, never modified.
    fun getObjectAt(index: Int): JSONObject? {
        // The requested type is fixed to JSONObject here, and each when (type) below compares
        // against this value to choose its read call.
        val type: KClass<*> = JSONObject::class

        when (kind) {
            0 -> {
                // org.json's isNull is true both for an explicit JSON null and for an index
                // outside 0 until length. With a three-element array, index 3 or -1 therefore
                // gives null here instead of an exception.
                return if (array.isNull(index)) {
                    null
                } else {
                    when (type) {
                        Boolean::class -> when (val value = array.opt(index)) { is Boolean -> value; is String -> value.toBoolean(); else -> return null } as JSONObject
                        Double::class -> when (val value = array.opt(index)) { is Double -> value; is Number -> value.toDouble(); is String -> value.toDoubleOrNull(); else -> return null } as JSONObject
                        Int::class -> when (val value = array.opt(index)) { is Int -> value; is Number -> value.toInt(); is String -> value.toIntOrNull(); else -> return null } as JSONObject
                        Long::class -> when (val value = array.opt(index)) { is Long -> value; is Number -> value.toLong(); is String -> value.toLongOrNull(); else -> return null } as JSONObject
                        String::class -> array.optString(index, null) as JSONObject
                        JSONArray::class -> array.optJSONArray(index) as JSONObject
                        // optJSONObject returns null when the slot holds something other than an
                        // object, such as the number 5 or the string "x". A wrong-typed entry
                        // therefore also ends as null rather than as an error.
                        JSONObject::class -> array.optJSONObject(index)
                        else -> throw JSONException("Only can be retrieved Boolean,Double,Int,Long,String,JSONArray or JSONObject from a JSONArray"
                        )
                    }
                }
            }

            1 -> {
                // The null check runs before the typed read, so an explicit null or an
                // out-of-range index raises this message with the index in it. For index 7 on a
                // five-element array the text reads No value found or null at index = 7.
                if (array.isNull(index)) throw JSONException("No value found or null at index = $index")
                return when (type) {
                    Boolean::class -> array.getBoolean(index) as JSONObject
                    Double::class -> array.getDouble(index) as JSONObject
                    Int::class -> array.getInt(index) as JSONObject
                    Long::class -> array.getLong(index) as JSONObject
                    String::class -> array.getString(index) as JSONObject
                    JSONArray::class -> array.getJSONArray(index) as JSONObject
                    // getJSONObject throws JSONException when the element exists but is not an
                    // object, for example a string or a nested array. A value that comes back from
                    // here is therefore a non-null JSONObject.
                    JSONObject::class -> array.getJSONObject(index)
                    else -> throw JSONException("Only can be retrieved Boolean,Double,Int,Long,String,JSONArray or JSONObject from a JSONArray")
                }
            }

            // This is the same strict read as kind 1. A null or missing slot throws the message
            // above, and a non-object element throws from getJSONObject.
            2 -> {
                if (array.isNull(index)) throw JSONException("No value found or null at index = $index")
                return when (type) {
                    Boolean::class -> array.getBoolean(index) as JSONObject
                    Double::class -> array.getDouble(index) as JSONObject
                    Int::class -> array.getInt(index) as JSONObject
                    Long::class -> array.getLong(index) as JSONObject
                    String::class -> array.getString(index) as JSONObject
                    JSONArray::class -> array.getJSONArray(index) as JSONObject
                    JSONObject::class -> array.getJSONObject(index)
                    else -> throw JSONException("Only can be retrieved Boolean,Double,Int,Long,String,JSONArray or JSONObject from a JSONArray")
                }
            }

            // This follows the same lenient rule as kind 0, written with nullable casts. A null,
            // out-of-range or wrong-typed element yields null instead of throwing.
            3 -> {
                return if (array.isNull(index)) {
                    null
                } else {
                    when (type) {
                        Boolean::class -> when (val value = array.opt(index)) {
                            is Boolean -> value
                            is String -> value.toBoolean()
                            else -> null
                        } as JSONObject?

                        Double::class -> when (val value = array.opt(index)) {
                            is Double -> value
                            is Number -> value.toDouble()
                            is String -> value.toDoubleOrNull()
                            else -> null
                        } as JSONObject?

                        Int::class -> when (val value = array.opt(index)) {
                            is Int -> value
                            is Number -> value.toInt()
                            is String -> value.toIntOrNull()
                            else -> null
                        } as JSONObject?

                        Long::class -> when (val value = array.opt(index)) {
                            is Long -> value
                            is Number -> value.toLong()
                            is String -> value.toLongOrNull()
                            else -> null
                        } as JSONObject?

                        String::class -> array.optString(index, null) as JSONObject?
                        JSONArray::class -> array.optJSONArray(index) as JSONObject?
                        JSONObject::class -> array.optJSONObject(
                            index
                        )

                        else -> throw JSONException("Only can be retrieved Boolean,Double,Int,Long,String,JSONArray or JSONObject from a JSONArray"
                        )
                    }
                }
            }

            // This kind and each block below repeat the strict kind 1 read unchanged. A change to
            // the strict rule has to be copied into every one of these blocks and the else block
            // to keep the kinds in step.
            4 -> {
                if (array.isNull(index)) throw JSONException("No value found or null at index = $index")
                return when (type) {
                    Boolean::class -> array.getBoolean(index) as JSONObject
                    Double::class -> array.getDouble(index) as JSONObject
                    Int::class -> array.getInt(index) as JSONObject
                    Long::class -> array.getLong(index) as JSONObject
                    String::class -> array.getString(index) as JSONObject
                    JSONArray::class -> array.getJSONArray(index) as JSONObject
                    JSONObject::class -> array.getJSONObject(index)
                    else -> throw JSONException("Only can be retrieved Boolean,Double,Int,Long,String,JSONArray or JSONObject from a JSONArray")
                }
            }

            5 -> {
                if (array.isNull(index)) throw JSONException("No value found or null at index = $index")
                return when (type) {
                    Boolean::class -> array.getBoolean(index) as JSONObject
                    Double::class -> array.getDouble(index) as JSONObject
                    Int::class -> array.getInt(index) as JSONObject
                    Long::class -> array.getLong(index) as JSONObject
                    String::class -> array.getString(index) as JSONObject
                    JSONArray::class -> array.getJSONArray(index) as JSONObject
                    JSONObject::class -> array.getJSONObject(index)
                    else -> throw JSONException("Only can be retrieved Boolean,Double,Int,Long,String,JSONArray or JSONObject from a JSONArray")
                }
            }

            6 -> {
                if (array.isNull(index)) throw JSONException("No value found or null at index = $index")
                return when (type) {
                    Boolean::class -> array.getBoolean(index) as JSONObject
                    Double::class -> array.getDouble(index) as JSONObject
                    Int::class -> array.getInt(index) as JSONObject
                    Long::class -> array.getLong(index) as JSONObject
                    String::class -> array.getString(index) as JSONObject
                    JSONArray::class -> array.getJSONArray(index) as JSONObject
                    JSONObject::class -> array.getJSONObject(index)
                    else -> throw JSONException("Only can be retrieved Boolean,Double,Int,Long,String,JSONArray or JSONObject from a JSONArray")
                }
            }

            7 -> {
                if (array.isNull(index)) throw JSONException("No value found or null at index = $index")
                return when (type) {
                    Boolean::class -> array.getBoolean(index) as JSONObject
                    Double::class -> array.getDouble(index) as JSONObject
                    Int::class -> array.getInt(index) as JSONObject
                    Long::class -> array.getLong(index) as JSONObject
                    String::class -> array.getString(index) as JSONObject
                    JSONArray::class -> array.getJSONArray(index) as JSONObject
                    JSONObject::class -> array.getJSONObject(index)
                    else -> throw JSONException("Only can be retrieved Boolean,Double,Int,Long,String,JSONArray or JSONObject from a JSONArray")
                }
            }

            else -> {
                // Reached by any kind not listed above, including negative values. It throws for a
                // null or out-of-range index and for a non-object element, just like kind 1.
                if (array.isNull(index)) throw JSONException("No value found or null at index = $index")
                return when (type) {
                    Boolean::class -> array.getBoolean(index) as JSONObject
                    Double::class -> array.getDouble(index) as JSONObject
                    Int::class -> array.getInt(index) as JSONObject
                    Long::class -> array.getLong(index) as JSONObject
                    String::class -> array.getString(index) as JSONObject
                    JSONArray::class -> array.getJSONArray(index) as JSONObject
                    JSONObject::class -> array.getJSONObject(index)
                    else -> throw JSONException("Only can be retrieved Boolean,Double,Int,Long,String,JSONArray or JSONObject from a JSONArray")
                }
            }
        }
    }

    // This is the entry point when the instance is called as a function. Every kind branch
    // performs the same conversion, so kind only matters inside getObjectAt. The argument must be
    // a Number: a null or non-numeric argument fails the cast before the array is touched.
    override fun invoke(index: Any?): Any? = when (kind) {
        // toInt truncates toward zero, so 2.9 reads index 2 and -0.5 reads index 0. A Long beyond
        // the Int range keeps only its low 32 bits, so 4294967297L reads index 1.
        0 -> getObjectAt((index as Number).toInt())
        1 -> getObjectAt((index as Number).toInt())
        2 -> getObjectAt((index as Number).toInt())
        3 -> getObjectAt((index as Number).toInt())
        4 -> getObjectAt((index as Number).toInt())
        5 -> getObjectAt((index as Number).toInt())
        6 -> getObjectAt((index as Number).toInt())
        7 -> getObjectAt((index as Number).toInt())
        else -> getObjectAt((index as Number).toInt())
    }
}

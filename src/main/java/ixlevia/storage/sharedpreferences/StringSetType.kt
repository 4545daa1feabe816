/*
 * Gson TypeToken for a nullable HashSet of nullable Strings, for JSON parsing.
 */
package ixlevia.storage.sharedpreferences

import com.google.gson.reflect.TypeToken

class StringSetType : TypeToken<HashSet<String?>?>(){

}

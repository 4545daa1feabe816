/*
 * Gson TypeToken for a nullable ArrayList of nullable Ints, for JSON parsing.
 */
package ixlevia.storage.sharedpreferences

import com.google.gson.reflect.TypeToken

class IntegerListType : TypeToken<ArrayList<Int?>?>() {

}

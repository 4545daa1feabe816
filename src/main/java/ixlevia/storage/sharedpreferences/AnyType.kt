/*
 * Gson TypeToken that captures the nullable Any type for reflective JSON parsing.
 */
package ixlevia.storage.sharedpreferences

import com.google.gson.reflect.TypeToken

class AnyType : TypeToken<Any?>(){}

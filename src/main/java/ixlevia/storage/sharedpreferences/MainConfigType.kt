/*
 * Gson TypeToken that captures a nullable V2rayConfig for reflective JSON parsing.
 */
package ixlevia.storage.sharedpreferences

import com.google.gson.reflect.TypeToken
import app.v2ray.V2rayConfig

class MainConfigType : TypeToken<V2rayConfig?>(){

}

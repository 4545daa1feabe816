/*
 * Gson TypeToken for a nullable AndroidConfig, used by the config getter to parse CONFIG.
 */
package ixlevia.storage.sharedpreferences

import com.google.gson.reflect.TypeToken
import app.v2ray.AndroidConfig

class ConfigType : TypeToken<AndroidConfig?>(){

}

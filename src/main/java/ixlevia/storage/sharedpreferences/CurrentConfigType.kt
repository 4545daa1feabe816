/*
 * Gson TypeToken for a nullable V2rayConfig, used by currentConfig to parse CURRENT_CONFIG.
 */
package ixlevia.storage.sharedpreferences

import com.google.gson.reflect.TypeToken
import app.v2ray.V2rayConfig

class CurrentConfigType : TypeToken<V2rayConfig?>(){

}

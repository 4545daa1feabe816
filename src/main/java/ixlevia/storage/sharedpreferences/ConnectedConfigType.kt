/*
 * Gson TypeToken for a nullable V2rayConfig, used by connectedConfig to parse CONNECTED_CONFIG.
 */
package ixlevia.storage.sharedpreferences

import com.google.gson.reflect.TypeToken
import app.v2ray.V2rayConfig

class ConnectedConfigType : TypeToken<V2rayConfig?>(){

}

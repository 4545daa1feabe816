/*
 * Gson TypeToken for a nullable IpResult, used by the userIp getter to parse USER_IP.
 */
package ixlevia.storage.sharedpreferences

import com.google.gson.reflect.TypeToken
import ip.IpResult

class UserIpType : TypeToken<IpResult?>() {

}

/*
 * Key strings for the encrypted preferences, plus SENSO_VPN_PREFS, which names the file itself.
 * Several constant names differ from their stored strings, and changing a string leaves any data
 * saved under the old one unreachable.
 */
package ixlevia.storage.sharedpreferences

const val LOGIN_REQUEST = "login_request"
const val COOKIES = "cookies"
const val BASE_URL_S = "BASE_URL"
const val BASE_V_S = "BASE_V"
const val TOKEN_S = "TOKEN"
const val EXTRA_TIME = "EXTRA_TIME"
const val CURRRENT_TIME = "CURRRENT_TIME"
const val LOGIN = "login"
const val TOKEN_T = "token_t"
const val SENSO_VPN_PREFS = "senso.vpn.android"
const val REWARD_ACCEPT = "REWARD_ACCEPT"
const val KAHAS = "kahAs"
const val IS_CONNECTED = "IS_CONNECTED"
const val IS_FREE_PLAN = "IS_FREE_PLAN"
const val CONFIG = "CONFIG"
const val USER_IP = "userIp"
const val CONNECTED_CONFIG="CONNECTED_CONFIG"
const val CURRENT_CONFIG="CURRENT_CONFIG"
const val IS_USER_CONNECTED="IS_USER_CONNECTED"

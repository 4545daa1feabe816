/*
 * Holds a nickname and referral code that Gson writes under "nickname" and "referalcode"; Gson
 * skips the transient method field.
 */
package auth

import com.google.gson.annotations.SerializedName
import ixlevia.network.base.EmptyBase

data class NickNameReq(
    @SerializedName("nickname") private val nickname: String? = null,
    @SerializedName("referalcode") private val referralCode: String? = null,
    @Transient
    private var method: String? = null,
    private var languageCode: String? = null
) : EmptyBase()

package app.network.model

import com.google.gson.annotations.SerializedName
import ixlevia.network.base.EmptyBase

/**
 * Body of registerfcm: the device token, the messaging token, whether the store installed the app
 * and the device model.
 */
class FcmRegistration(
    @SerializedName("token") val token: String?,
    @SerializedName("f_token") val fToken: String?,
    @SerializedName("is_installed_by_play_store") val isInstalledByPlayStore: Boolean?,
    @SerializedName("model") val model: String?,
) : EmptyBase()

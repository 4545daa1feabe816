/*
 * Gson fills this user record from JSON, matching snake_case keys to camelCase fields, each
 * nullable and null when its key is missing. Timestamps stay raw strings, while
 * has_root_permission and status arrive as Int.
 */
package auth

import com.google.gson.annotations.SerializedName

/**
 * Only email, id and warnMsg are public; the private fields have no accessor here but still count
 * in equals, hashCode and toString.
 */
data class User(

    @SerializedName("created_at")
    private var createdAt: String? = null,

    @SerializedName("deleted_at")
    private var deletedAt: String? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("email_verified_at")
    private var emailVerifiedAt: String? = null,

    @SerializedName("google_id")
    private var googleId: String? = null,

    @SerializedName("id")
    var id: String? = null,

    @SerializedName("nickname")
    private var nickname: String? = null,

    @SerializedName("has_root_permission")
    private var hasRootPermission: Int? = null,

    @SerializedName("warning_message")
    private var warningMessage: String? = null,

    @SerializedName("status")
    private var status: Int? = null,

    @SerializedName("message")
    private var message: String? = null,

    @SerializedName("referalcode")
    private var referalCode: String? = null,

    @SerializedName("updated_at")
    private var updatedAt: String? = null,

    @SerializedName("warn_msg")
    var warnMsg: String? = null,

    ) {




}

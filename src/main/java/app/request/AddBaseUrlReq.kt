/*
 * Carries a URL and user id, and optionally a language code, as a Gson-serialized request body
 * extending EmptyBase; the method path is set separately and kept out of the body. Equality,
 * hashing and toString cover all four fields.
 */
package app.request

import com.google.gson.annotations.SerializedName
import kotlin.jvm.Transient
import ixlevia.network.base.EmptyBase

class AddBaseUrlReq(url: String?, userId: String?) : EmptyBase() {

    @SerializedName("url")
    private val url: String?
    @SerializedName("userId")
    private val userId: String?
    private var languageCode: String? = null
    /**
     * Marked transient, so Gson's default exclusion leaves it out of the serialized JSON, while
     * equals, hashCode and toString still compare it.
     */
    @Transient
    private var method: String? = null

    init {
        this.url = url
        this.userId = userId
    }

    fun setLanguageCode(languageCode: String?) {
        this.languageCode = languageCode
    }

    // The argument is ignored; the method path is fixed.
    fun setUpdateServerMethod(method: String?) {
        this.method = "servers/public/updateserver"
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is AddBaseUrlReq) return false
        if (url != o.url) return false
        if (userId != o.userId) return false
        if (method != o.method) return false
        if (languageCode != o.languageCode) return false
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        // The nullable hashCode extension returns 0 for null, so unset fields add nothing beyond
        // the multiply by 31.
        result = 31 * result + url.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + method.hashCode()
        result = 31 * result + languageCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddBaseUrlReq(url=$url, userId=$userId, method=$method, languageCode=$languageCode)"
    }
}

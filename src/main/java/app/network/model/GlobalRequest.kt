/*
 * Holds a method name and a language code, both set through setters after the no-argument
 * constructor. Equality, hashing and toString all cover both fields.
 */
package app.network.model

import ixlevia.network.base.EmptyBase

class GlobalRequest : EmptyBase {
    constructor()

    /**
     * Java serialization, and Gson by default, skip transient fields, yet equals and hashCode
     * still compare this one.
     */
    @Transient
    private var method: String? = null

    fun setMethod(method: String) {
        this.method = method
    }

    private var languageCode: String? = null

    fun setLanguageCode(languageCode: String) {
        this.languageCode = languageCode
    }

    override fun toString(): String {
        return "GlobalReq(method=$method, languageCode=$languageCode)"
    }

    override fun hashCode(): Int {
        // A null field hashes to 0.
        var result: Int = method.hashCode()
        result = result * 31 + languageCode.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GlobalRequest) return false

        if (method != other.method) return false
        if (languageCode != other.languageCode) return false

        return true
    }
}

/*
 * Holds a numeric code or a text message and carries it through an Android Parcel; after the
 * constructor and any setCode call, at most one of the two is non-null. CodeMessageCreator
 * rebuilds an instance from the parcel by calling the constructor again.
 */
package ixlevia.checker

import android.os.Parcel
import android.os.Parcelable

class CodeMessage(
    private val initialMessage: String?,
    private val initialCode: Int?
) : Parcelable {
    private var code: Int? = null
    private var message: String? = null

    init {
        setCode(this.initialCode)
        this.message = this.initialMessage
        // A message wins over a code: for ("err", 5) the code ends up null.
        if (initialMessage != null) {
            setCode(null)
        }
    }

    constructor() : this(null, null)

    fun setCode(code: Int?) {
        this.code = code
        if (code != null) {
            message = null
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "$code - $message"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the constructor arguments, not later setCode changes: a 1/0 flag, the code if
        // present, then the message.
        if (this.initialCode != null) {
            out.writeInt(1)
            out.writeInt(this.initialCode)
        } else {
            out.writeInt(0)
        }
        out.writeString(this.initialMessage)
    }

    class CodeMessageCreator : Parcelable.Creator<CodeMessage> {

        override fun createFromParcel(parcel: Parcel): CodeMessage {
            val code = if (parcel.readInt() == 0) null else parcel.readInt()
            val message = parcel.readString()
            return CodeMessage(message, code)
        }

        override fun newArray(size: Int): Array<CodeMessage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CodeMessage> = CodeMessageCreator()
    }
}

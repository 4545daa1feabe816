/*
 * Wraps the android config and makes it Parcelable by delegating both writing and reading to
 * AndroidConfig, so the parcel holds only what AndroidConfig writes.
 */
package app.v2ray

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetConfigRes internal constructor(
    @SerializedName("android") val android: AndroidConfig,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        android.writeToParcel(out, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GetConfigRes?> {
        /**
         * Reads must mirror writeToParcel; a field added here needs a matching write and read in
         * the same order.
         */
        override fun createFromParcel(parcel: Parcel): GetConfigRes? = GetConfigRes(
            AndroidConfig.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<GetConfigRes?> = arrayOfNulls(size)
    }
}

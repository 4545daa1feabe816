/*
 * Names the stages an ad passes through, from idle and loading to loaded, shown, interacted with,
 * dismissed or failed, as singleton objects that can be sent in a Parcel.
 */
package ixlevia.ad

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AdState() : Parcelable {
    @Parcelize
    object AdIdle : AdState()

    @Parcelize
    object AdLoaded : AdState()

    @Parcelize
    object AdLoading : AdState()

    @Parcelize
    object AdDismissed: AdState()

    @Parcelize
    object AdFailed: AdState()

    @Parcelize
    object AdInteracted: AdState()

    @Parcelize
    object AdShowed: AdState()

    // A state is parcelled as its class name and read back as that object.
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(javaClass.name)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdState> {
            // Reads the class name that writeToParcel wrote, loads that class and returns its
            // static INSTANCE field, which Kotlin generates for each object; a null string throws
            // at the !! and an unknown name throws ClassNotFoundException.
            override fun createFromParcel(source: Parcel): AdState =
                Class.forName(source.readString()!!).getField("INSTANCE").get(null) as AdState

            override fun newArray(size: Int): Array<AdState?> = arrayOfNulls(size)
        }
    }
}

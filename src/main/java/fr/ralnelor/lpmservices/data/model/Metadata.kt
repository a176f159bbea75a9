/*
 * Parcelable wrapper around a single non-null title.
 */
package fr.ralnelor.lpmservices.data.model

import android.os.Parcel
import android.os.Parcelable

data class Metadata(
    val title: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Metadata> {
        /**
         * The !! throws if the parcel holds a null string here; writeToParcel only ever writes the
         * non-null title.
         */
        override fun createFromParcel(parcel: Parcel) = Metadata(parcel.readString()!!)
        override fun newArray(size: Int): Array<Metadata?> = arrayOfNulls(size)
    }
}

/*
 * Holds an artist's id and name and passes them through an Android Parcel, where the parcel
 * constructor reads the fields in the same order that writeToParcel writes them.
 */
package fr.ralnelor.lpmservices.data.model

import android.os.Parcel
import android.os.Parcelable

data class ArtistLight(
    val id: Int,
    val name: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArtistLight> = object : Parcelable.Creator<ArtistLight> {
            override fun createFromParcel(parcel: Parcel): ArtistLight {
                return ArtistLight(parcel)
            }

            override fun newArray(size: Int): Array<ArtistLight?> {
                return arrayOfNulls(size)
            }
        }
    }
}

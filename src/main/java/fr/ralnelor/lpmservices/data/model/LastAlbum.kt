/*
 * Parcelable data model for an album's icpn, id and release date, all nullable; Gson fills
 * releaseDate from the release_date key. writeToParcel and CREATOR must agree field by field on
 * order, and the id carries an extra int before it.
 */
package fr.ralnelor.lpmservices.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LastAlbum(
        val icpn: String?,
        val id: Int?,
        @SerializedName("release_date")
        val releaseDate: String?
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icpn)
        // A leading 0/1 flag marks whether the id is present
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(releaseDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LastAlbum> {
        override fun createFromParcel(parcel: Parcel): LastAlbum {
            return LastAlbum(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<LastAlbum?> {
            return arrayOfNulls(size)
        }
    }
}

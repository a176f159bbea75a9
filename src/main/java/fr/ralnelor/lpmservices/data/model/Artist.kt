/*
 * Artist is a Gson model that is also Parcelable. Its companion object itself serves as CREATOR,
 * and createFromParcel reads the values in exactly the order writeToParcel writes them.
 */
package fr.ralnelor.lpmservices.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Artist(
    val id: Int,
    @SerializedName("last_album") val lastAlbum: LastAlbum? = null,
    val name: String,
    @SerializedName("nb_albums") val nbAlbums: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // A leading 0 or 1 flag records whether the fields of lastAlbum follow, because they are
        // written inline without a null marker of their own.
        if (lastAlbum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lastAlbum.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
        parcel.writeInt(nbAlbums)
    }

    companion object CREATOR : Parcelable.Creator<Artist> {
        override fun createFromParcel(parcel: Parcel): Artist {
            // The arguments are evaluated left to right, so the flag read here decides whether
            // LastAlbum consumes the following values. The name is asserted non-null, matching the
            // non-null name that writeToParcel writes.
            return Artist(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else LastAlbum.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Artist?> {
            return arrayOfNulls(size)
        }
    }
}

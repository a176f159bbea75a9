/*
 * Album holds album metadata that Gson fills from JSON, with @SerializedName mapping snake_case
 * keys such as c_line and release_date onto the camelCase properties. It also implements
 * Parcelable by hand so an Album can be passed through an Android Parcel. writeToParcel writes the
 * fields in declaration order, and the Parcel constructor reads them back in exactly that order,
 * so the two must always be changed together. CREATOR rebuilds instances through that constructor.
 */
package fr.ralnelor.lpmservices.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Album(
    val artists: List<ArtistLight>,
    @SerializedName("c_line") val cLine: String?,
    val duration: Int? = 0,
    val genre: Genre?,
    val icpn: String?,
    val id: Int,
    val label: Label?,
    @SerializedName("nb_tracks") val nbTracks: Int? = 0,
    @SerializedName("p_line") val pLine: String?,
    @SerializedName("parental_warning_type") val parentalWarningType: String?,
    @SerializedName("release_date") val releaseDate: String?,
    val rights: Rights?,
    val subtitle: String?,
    val title: String,
    val type: String?) : Parcelable {
    /**
     * Null values do not survive a round trip unchanged. A null string comes back as "", a null
     * duration or nbTracks comes back as 0, and a missing artists list becomes an empty list. For
     * example, an Album with cLine = null is read back with cLine = "".
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(ArtistLight.CREATOR) ?: emptyList(),
        parcel.readString() ?: "",
        parcel.readValue(Int::class.java.classLoader) as? Int ?: 0,
        parcel.readParcelable(Genre::class.java.classLoader),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readParcelable(Label::class.java.classLoader),
        parcel.readValue(Int::class.java.classLoader) as? Int ?: 0,
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readParcelable(Rights::class.java.classLoader),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeTypedList is paired with createTypedArrayList(ArtistLight.CREATOR) on the reading
        // side.
        parcel.writeTypedList(artists)
        parcel.writeString(cLine)
        // writeValue is used here instead of writeInt because it can also record a null Int.
        parcel.writeValue(duration)
        parcel.writeParcelable(genre, flags)
        parcel.writeString(icpn)
        parcel.writeInt(id)
        parcel.writeParcelable(label, flags)
        parcel.writeValue(nbTracks)
        parcel.writeString(pLine)
        parcel.writeString(parentalWarningType)
        parcel.writeString(releaseDate)
        parcel.writeParcelable(rights, flags)
        parcel.writeString(subtitle)
        parcel.writeString(title)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Album> = object : Parcelable.Creator<Album> {
            override fun createFromParcel(parcel: Parcel): Album {
                return Album(parcel)
            }

            override fun newArray(size: Int): Array<Album?> {
                return arrayOfNulls(size)
            }
        }
    }
}

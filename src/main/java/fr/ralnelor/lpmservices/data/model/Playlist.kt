/*
 * Describes a playlist parsed from JSON with Gson and made Parcelable so it can be passed through
 * an Android Parcel. The secondary constructor reads the fields in exactly the order writeToParcel
 * writes them. The nested Metadata, Type, UserLight and FirstItem objects are written inline by
 * their own writeToParcel and read back through their CREATORs.
 */
package fr.ralnelor.lpmservices.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Playlist(
    val `public`: Boolean,
    @SerializedName("end_date")val endDate: String? = null,
    val id: Int,
    @SerializedName("lastupdate_datetime")val lastupdateDatetime: String? = null,
    val metadata: Metadata,
    @SerializedName("nb_items")val nbItems: Int = 0,
    @SerializedName("start_date")val startDate: String? = null,
    val type: Type? = null,
    val user: UserLight,
    @SerializedName("first_item")val firstItem: FirstItem? = null,
    val isDownloaded: Boolean = false
) : Parcelable {
    /**
     * The read order must match writeToParcel field for field, because a single mismatch shifts
     * every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        Metadata.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            Type.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        UserLight.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) {
            FirstItem.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as an int, 1 or 0, and read back as true when the value is not 0.
        parcel.writeInt(if (`public`) 1 else 0)
        parcel.writeString(endDate)
        parcel.writeInt(id)
        parcel.writeString(lastupdateDatetime)
        metadata.writeToParcel(parcel, flags)
        parcel.writeInt(nbItems)
        parcel.writeString(startDate)
        // An int flag of 1 comes before a non-null Type, while 0 means null and nothing else
        // follows; FirstItem uses the same scheme.
        if (type == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            type.writeToParcel(parcel, flags)
        }
        user.writeToParcel(parcel, flags)
        if (firstItem == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            firstItem.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isDownloaded) 1 else 0)
    }

    /**
     * Naming the companion CREATOR exposes it to Java as the static CREATOR field that Parcelable
     * lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<Playlist> {
        override fun createFromParcel(parcel: Parcel): Playlist {
            return Playlist(parcel)
        }

        override fun newArray(size: Int): Array<Playlist?> {
            return arrayOfNulls(size)
        }
    }
}

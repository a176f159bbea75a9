/*
 * Holds a record of twelve fields that Gson fills from JSON using the SerializedName keys, and
 * passes it through an Android Parcel. A Parcel stores no field names, so writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order with the same types.
 */
package fr.ralnelor.lpmservices.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BcdStatsItem(
    val cached: Boolean,
    @SerializedName("creation_datetime") val creationDatetime: Long,
    @SerializedName("device_type") val deviceType: String,
    val full: Boolean,
    val id: Int,
    @SerializedName("play_mode") val playMode: String,
    @SerializedName("playlist_id") val playlistId: Int?,
    @SerializedName("release_id") val releaseId: Int,
    val status: String,
    @SerializedName("current_position") val currentPosition: Long?,
    val time: Int,
    @SerializedName("format") val audioFormat: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans are stored as ints, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        out.writeInt(if (cached) 1 else 0)
        out.writeLong(creationDatetime)
        out.writeString(deviceType)
        out.writeInt(if (full) 1 else 0)
        out.writeInt(id)
        out.writeString(playMode)
        // Each nullable field gets a presence flag first: null writes only 0, while a value writes
        // 1 and then the value, so a playlistId of 7 writes 1 then 7.
        if (playlistId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(playlistId)
        }
        out.writeInt(releaseId)
        out.writeString(status)
        if (currentPosition == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(currentPosition)
        }
        out.writeInt(time)
        out.writeString(audioFormat)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<BcdStatsItem> {
        /**
         * This reads the fields in exactly the order they were written, and each !! throws if a
         * null string was written.
         */
        override fun createFromParcel(parcel: Parcel) = BcdStatsItem(
            parcel.readInt() != 0,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<BcdStatsItem?> {
            return arrayOfNulls(size)
        }

    }
}

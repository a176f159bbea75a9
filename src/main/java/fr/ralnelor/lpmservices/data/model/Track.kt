/*
 * Models a music track built from JSON by Gson, with the snake_case keys mapped through
 * SerializedName, and makes it Parcelable so it can be passed between Android components.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order.
 * That order is the artist count and then each artist, Genre and Label each behind a 0/1 presence
 * flag, then the scalar fields and Rights. cover and localPath are mutable and are carried through
 * the parcel like the other fields.
 */
package fr.ralnelor.lpmservices.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Track (
    val artists: List<ArtistLight>,
    val duration: Int,
    val genre: Genre?,
    val id: Int,
    @SerializedName("id_album") val idAlbum: Int,
    val isrc: String?,
    val label: Label?,
    @SerializedName("p_line") val pLine: String,
    val pos: Int,
    @SerializedName("release_date") val releaseDate: String,
    val rights: Rights,
    val subtitle: String,
    val title: String,
    val volume: Int,
    var cover: String?,
    var localPath: String? = null
) : Parcelable {

    /**
     * The companion is named CREATOR because Android looks up a static CREATOR field to rebuild a
     * Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<Track> {
        /**
         * The constructor arguments are evaluated in order, so each read consumes the next value
         * that writeToParcel wrote. Any reordering here or there shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): Track {
            // Nullable nested objects are preceded by a presence flag (0 = null)
            return Track(
                List(parcel.readInt()) { ArtistLight.CREATOR.createFromParcel(parcel) },
                parcel.readInt(),
                if (parcel.readInt() == 0) null else Genre.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() != 0) Label.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                Rights.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns a null-filled array of the requested size, as the Parcelable.Creator contract
         * asks.
         */
        override fun newArray(size: Int): Array<Track?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Joins the artist names with the default ", " separator. For example, artists named A and B
     * give "A, B", and an empty list gives "".
     */
    val formattedArtists: String get() {
        return this.artists.joinToString { it.name }
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with (out) {
        // The size is written first so that the reader can rebuild the list with List(size).
        writeInt(this@Track.artists.size)
        this@Track.artists.forEach {
            it.writeToParcel(out, flags)
        }
        writeInt(this@Track.duration)
        // Writes the 0 or 1 flag that createFromParcel checks before it reads a Genre.
        if (this@Track.genre == null) {
            writeInt(0)
        } else {
            writeInt(1)
            this@Track.genre.writeToParcel(out, flags)
        }
        writeInt(this@Track.id)
        writeInt(this@Track.idAlbum)
        // isrc is nullable, and writeString accepts null, so it needs no presence flag.
        writeString(this@Track.isrc)
        if (this@Track.label == null) {
            writeInt(0)
        } else {
            writeInt(1)
            this@Track.label.writeToParcel(out, flags)
        }
        writeString(this@Track.pLine)
        writeInt(this@Track.pos)
        writeString(this@Track.releaseDate)
        // Rights is non-null, so it is written with no flag and read back unconditionally.
        this@Track.rights.writeToParcel(out, flags)
        writeString(this@Track.subtitle)
        writeString(this@Track.title)
        writeInt(this@Track.volume)
        // cover and localPath are nullable strings and are read back with readString and no null
        // assertion.
        writeString(this@Track.cover)
        writeString(this@Track.localPath)
    }

    override fun describeContents(): Int {
        return 0
    }
}

/*
 * Holds one track-like record that Gson decodes from JSON keys such as release_date and p_line,
 * and lets it travel between Android components as a Parcelable. writeToParcel emits the fields in
 * declaration order. Each nullable Int and nested object gets a 1 or 0 presence marker first,
 * while strings go through writeString, which carries null itself. CREATOR.createFromParcel reads
 * the same sequence back in the same order, so a change on one side must be mirrored on the other
 * or every later field is misread. Nested Artist, Genre, Label and Rights values are written and
 * read by their own Parcelable code.
 */
package fr.ralnelor.lpmservices.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FirstItem (
    @field:SerializedName("id") var id: Int? = null,
    @field:SerializedName("isrc") var isrc: String? = null,
    @field:SerializedName("title") var title: String? = null,
    @field:SerializedName("subtitle") var subtitle: String? = null,
    @field:SerializedName("volume") var volume: Int? = null,
    @field:SerializedName("pos") var pos: Int? = null,
    @field:SerializedName("release_date") var releaseDate: String? = null,
    @field:SerializedName("p_line") private var pLine: String? = null,
    @field:SerializedName("duration") var duration: Int? = null,
    @field:SerializedName("id_album") var idAlbum: Int? = null,
    @field:SerializedName("artists") var artists: List<Artist>? = null,
    @field:SerializedName("genre") var genre: Genre? = null,
    @field:SerializedName("label") var label: Label? = null,
    @field:SerializedName("rights") var rights: Rights? = null

) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A present id of 42 writes the ints 1 then 42, while a null id writes only 0, and the
        // reader skips the second readInt when it sees 0.
        id?.run {
            out.writeInt(1)
            out.writeInt(this)
        } ?: run {
            out.writeInt(0)
        }
        out.writeString(isrc)
        out.writeString(title)
        out.writeString(subtitle)
        volume?.run {
            out.writeInt(1)
            out.writeInt(this)
        } ?: run {
            out.writeInt(0)
        }
        pos?.run {
            out.writeInt(1)
            out.writeInt(this)
        } ?: run {
            out.writeInt(0)
        }
        out.writeString(releaseDate)
        out.writeString(pLine)
        duration?.run {
            out.writeInt(1)
            out.writeInt(this)
        } ?: run {
            out.writeInt(0)
        }
        idAlbum?.run {
            out.writeInt(1)
            out.writeInt(this)
        } ?: run {
            out.writeInt(0)
        }
        // The list is written as marker 1, the element count, then each artist in order. An empty
        // list gives 1 then 0, which reads back as an empty list rather than null.
        artists?.run {
            out.writeInt(1)
            out.writeInt(size)
            forEach { it.writeToParcel(out, flags) }
        } ?: run {
            out.writeInt(0)
        }
        genre?.run {
            out.writeInt(1)
            writeToParcel(out, flags)
        } ?: run {
            out.writeInt(0)
        }
        label?.run {
            out.writeInt(1)
            writeToParcel(out, flags)
        } ?: run {
            out.writeInt(0)
        }
        rights?.run {
            out.writeInt(1)
            writeToParcel(out, flags)
        } ?: run {
            out.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as FirstItem.CREATOR, the static field name the
     * Parcelable contract looks up.
     */
    companion object CREATOR : Parcelable.Creator<FirstItem> {
        override fun createFromParcel(parcel: Parcel): FirstItem {
            // Arguments are positional and consumed in the exact order they were written, so the
            // constructor's parameter order and writeToParcel must stay aligned.
            return FirstItem(
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.run {
                    if (readInt() == 0) null else {
                        // element count precedes the artists
                        val count = readInt()
                        ArrayList<Artist>(count).also { list ->
                            repeat(count) { list.add(Artist.CREATOR.createFromParcel(parcel)) }
                        }
                    }
                },
                parcel.run { if ( readInt() == 0) null else Genre.CREATOR.createFromParcel(parcel) },
                parcel.run { if ( readInt() == 0) null else Label.CREATOR.createFromParcel(parcel) },
                parcel.run { if ( readInt() == 0) null else Rights.CREATOR.createFromParcel(parcel) })
        }

        override fun newArray(size: Int): Array<FirstItem?> {
            return arrayOfNulls(size)
        }
    }}

/*
 * Pairs a string id and name, written to a parcel as two strings and rebuilt in that same order.
 */
package fr.ralnelor.lpmservices.data.model

import android.os.Parcel
import android.os.Parcelable

data class ItemType(val id: String,
                    val name: String) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemType> {
        override fun createFromParcel(parcel: Parcel): ItemType {
            // Reads id before name to match writeToParcel, and !! throws on a null string.
            return ItemType(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ItemType?> {
            return arrayOfNulls(size)
        }
    }}

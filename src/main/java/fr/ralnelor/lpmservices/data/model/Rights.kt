/*
 * Holds the download, offline and stream permission flags as a Parcelable. Each flag is written as
 * one byte, 1 for true and 0 for false, and is read back in the same order.
 */
package fr.ralnelor.lpmservices.data.model

import android.os.Parcel
import android.os.Parcelable

data class Rights(val download : Boolean, val offline : Boolean, val stream: Boolean) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (download) 1 else 0)
        parcel.writeByte(if (offline) 1 else 0)
        parcel.writeByte(if (stream) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rights> = object : Parcelable.Creator<Rights> {
            override fun createFromParcel(parcel: Parcel): Rights {
                return Rights(parcel)
            }

            override fun newArray(size: Int): Array<Rights?> {
                return arrayOfNulls(size)
            }
        }
    }
}

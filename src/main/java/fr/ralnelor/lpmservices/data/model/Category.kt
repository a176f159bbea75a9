/*
 * Holds a category's id and name and passes them through an Android Parcel, written and read back
 * as an int followed by a string.
 */
package fr.ralnelor.lpmservices.data.model

import android.os.Parcel
import android.os.Parcelable

data class Category(
    val id: Int,
    val name: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        /**
         * The !! makes reading throw if name was written as null.
         */
        override fun createFromParcel(parcel: Parcel) = Category(
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }

    }
}

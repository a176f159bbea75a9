/*
 * Holds a user's id and login as a Parcelable pair of strings. Both are written as strings and
 * read back in the same order.
 */
package fr.ralnelor.lpmservices.data.model

import android.os.Parcel
import android.os.Parcelable

data class UserLight (
    val id: String,
    val login: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<UserLight> {
        /**
         * Both reads are asserted non-null because writeToParcel only writes the two non-null
         * properties, id first.
         */
        override fun createFromParcel(parcel: Parcel): UserLight {
            return UserLight(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserLight?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The order id then login must match createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with (out) {
        writeString(this@UserLight.id)
        writeString(this@UserLight.login)
    }

    override fun describeContents(): Int {
        return 0
    }
}

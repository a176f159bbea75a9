/*
 * Pairs a Group with an id and a name so they can pass through an Android Parcel together.
 */
package fr.ralnelor.lpmservices.data.model

import android.os.Parcel
import android.os.Parcelable

data class CompanyGroup(
    val group: Group,
    val id: String,
    val name: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The Group is written inline first, so createFromParcel must read it through
        // Group.CREATOR before reading the two strings.
        group.writeToParcel(out, flags)
        out.writeString(id)
        out.writeString(name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CompanyGroup> {
        override fun createFromParcel(parcel: Parcel) = CompanyGroup(
            Group.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<CompanyGroup?> {
            return arrayOfNulls(size)
        }

    }
}

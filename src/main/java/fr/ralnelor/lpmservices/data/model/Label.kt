/*
 * Parcelable data model for a label with an optional company group; Gson fills companyGroup from
 * the company_group key. writeToParcel writes the group, then id, then name. The Parcel
 * constructor must read them back in that same order.
 */
package fr.ralnelor.lpmservices.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Label(
        @SerializedName("company_group")
        val companyGroup: CompanyGroup?,
        val id: String,
        val name: String
) : Parcelable {
    /**
     * If the parcel holds a null id or name, it is read back as an empty string, so the two
     * non-null fields are always filled.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(CompanyGroup::class.java.classLoader),
            parcel.readString() ?: "",
            parcel.readString() ?: "") {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(companyGroup, flags)
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Label> = object : Parcelable.Creator<Label> {
            override fun createFromParcel(parcel: Parcel): Label {
                return Label(parcel)
            }

            override fun newArray(size: Int): Array<Label?> {
                return arrayOfNulls(size)
            }
        }
    }
}

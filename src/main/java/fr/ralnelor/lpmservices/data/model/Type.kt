/*
 * Holds an id, a nested ItemType and a name, and makes the type Parcelable. writeToParcel writes
 * the id, delegates to ItemType, then writes the name. createFromParcel reads them back in that
 * same order.
 */
package fr.ralnelor.lpmservices.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Type (
    val id: Int,
    @SerializedName("item_type") val itemType: ItemType,
    val name: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Type> {
        /**
         * The read order must mirror writeToParcel. name is asserted non-null because it is always
         * written from a non-null field.
         */
        override fun createFromParcel(parcel: Parcel): Type {
            return Type(
                parcel.readInt(),
                ItemType.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Type?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with (out) {
        writeInt(this@Type.id)
        this@Type.itemType.writeToParcel(out, flags)
        writeString(this@Type.name)
    }

    override fun describeContents(): Int {
        return 0
    }
}

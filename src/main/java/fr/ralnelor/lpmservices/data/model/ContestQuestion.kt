/*
 * Holds one contest question with three answer labels and parcels it as four strings in
 * declaration order. Contest writes and reads these inline through writeToParcel and CREATOR, so
 * the order must match in both methods.
 */
package fr.ralnelor.lpmservices.data.model

import android.os.Parcel
import android.os.Parcelable

data class ContestQuestion(
    val questionLabel: String,
    val answerLabel1: String,
    val answerLabel2: String,
    val answerLabel3: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(questionLabel)
        parcel.writeString(answerLabel1)
        parcel.writeString(answerLabel2)
        parcel.writeString(answerLabel3)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContestQuestion> {
        override fun createFromParcel(parcel: Parcel): ContestQuestion {
            // Reads the strings in the order writeToParcel wrote them, and each !! throws if a
            // null string comes back.
            return ContestQuestion(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ContestQuestion?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one contest, with its date window and its questions, and carries it across an Android
 * Parcel. writeToParcel writes the fields in a fixed order, then the question count, then each
 * question's fields inline. CREATOR.createFromParcel reads them back in that same order, so adding
 * or moving a field means changing both methods together.
 */
package fr.ralnelor.lpmservices.data.model

import android.os.Parcel
import android.os.Parcelable

data class Contest(
    val id: String,
    val title: String,
    val description: String?,
    val imageUrl: String,
    val lot: String,
    val rulesLink: String?,
    val beginDate: Long,
    val endDate: Long,
    val alreadyPlayed: Boolean,
    val questions: ArrayList<ContestQuestion>
) : Parcelable {

    // Dates are stored in seconds
    fun getBeginDateMillis() = beginDate * 1000L

    fun getEndDateMillis() = endDate * 1000L

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        parcel.writeString(lot)
        parcel.writeString(rulesLink)
        parcel.writeLong(beginDate)
        parcel.writeLong(endDate)
        // The Boolean goes out as 1 for true and 0 for false, and the reader treats any non-zero
        // int as true.
        parcel.writeInt(if (alreadyPlayed) 1 else 0)
        // The count comes before the questions so createFromParcel knows how many question blocks
        // follow: with 2 questions it reads exactly two.
        parcel.writeInt(questions.size)
        for (question in questions) {
            question.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Contest> {
        override fun createFromParcel(parcel: Parcel): Contest {
            val id = parcel.readString()!!
            val title = parcel.readString()!!
            // Only description and rulesLink may be null; the other strings are forced non-null
            // with !!, which throws if a null comes back.
            val description = parcel.readString()
            val imageUrl = parcel.readString()!!
            val lot = parcel.readString()!!
            val rulesLink = parcel.readString()
            val beginDate = parcel.readLong()
            val endDate = parcel.readLong()
            val alreadyPlayed = parcel.readInt() != 0
            val size = parcel.readInt()
            val questions = ArrayList<ContestQuestion>(size)
            for (index in 0 until size) {
                questions.add(ContestQuestion.CREATOR.createFromParcel(parcel))
            }
            return Contest(
                id,
                title,
                description,
                imageUrl,
                lot,
                rulesLink,
                beginDate,
                endDate,
                alreadyPlayed,
                questions
            )
        }

        override fun newArray(size: Int): Array<Contest?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one page of tracks parsed by Gson; unlike the playlist page, its next and previous links
 * are declared as non-null Strings.
 */
package fr.ralnelor.lpmservices.data.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class PagingObjectOfTracks(
    @SerializedName("count_item") val countItem: Int,
    @SerializedName("direct_link") val directLink: String,
    val items: ArrayList<Track>,
    val limit: Int,
    @SerializedName("next_link") val nextLink: String,
    val offset: Int,
    @SerializedName("prev_link") val prevLink: String
) {
}

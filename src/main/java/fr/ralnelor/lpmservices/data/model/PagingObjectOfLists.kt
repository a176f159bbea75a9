/*
 * Holds one page of playlists parsed by Gson: its item count, limit and offset, plus links to the
 * next and previous pages, either of which may be null.
 */
package fr.ralnelor.lpmservices.data.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class PagingObjectOfLists(
    @SerializedName("count_item") val countItem: Int,
    @SerializedName("direct_link") val directLink: String,
    val items: ArrayList<Playlist>,
    val limit: Int,
    @SerializedName("next_link") val nextLink: String?,
    val offset: Int,
    @SerializedName("prev_link") val prevLink: String?
) {
}

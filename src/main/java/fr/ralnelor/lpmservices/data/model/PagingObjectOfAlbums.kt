/*
 * Gson model of one page of albums: items with count, limit and offset, plus links read from
 * snake_case keys such as next_link.
 */
package fr.ralnelor.lpmservices.data.model

import com.google.gson.annotations.SerializedName

data class PagingObjectOfAlbums(
    @SerializedName("count_item")
    val countItem: Int,
    @SerializedName("direct_link")
    val directLink: String,
    val items: List<Album>,
    val limit: Int,
    @SerializedName("next_link")
    val nextLink: String,
    val offset: Int,
    @SerializedName("prev_link")
    val prevLink: String
)

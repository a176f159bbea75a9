/*
 * Gson model of one page of artists; prevLink is typed Any, so Gson stores whatever JSON value the
 * prev_link key holds.
 */
package fr.ralnelor.lpmservices.data.model

import com.google.gson.annotations.SerializedName

data class PagingObjectOfArtists(
    @SerializedName("count_item")
    val countItem: Int,
    @SerializedName("direct_link")
    val directLink: String,
    val items: List<Artist>,
    val limit: Int,
    @SerializedName("next_link")
    val nextLink: String,
    val offset: Int,
    @SerializedName("prev_link")
    val prevLink: Any
)

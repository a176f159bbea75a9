/*
 * Gson model of one page of categories: items with count, limit and offset, plus direct, next and
 * previous links from snake_case keys.
 */
package fr.ralnelor.lpmservices.data.model

import com.google.gson.annotations.SerializedName

data class PagingObjectOfCategories(
    @SerializedName("count_item")
    val countItem: Int,
    @SerializedName("direct_link")
    val directLink: String,
    val items: List<Category>,
    val limit: Int,
    @SerializedName("next_link")
    val nextLink: String,
    val offset: Int,
    @SerializedName("prev_link")
    val prevLink: String
)

/*
 * Gson model of a list type; the item_type JSON key fills itemType.
 */
package fr.ralnelor.lpmservices.data.model

import com.google.gson.annotations.SerializedName

data class ListType(
        val id: Int,
        val name: String,
        @SerializedName("item_type")
        val itemType: ItemType,
        val template: List<Template>
)

/*
 * Gson maps the JSON key id_list onto idList for a newly created list.
 */
package fr.ralnelor.lpmservices.data.model

import com.google.gson.annotations.SerializedName

data class CreatedListId(
    @SerializedName("id_list")
    val idList: Int
)

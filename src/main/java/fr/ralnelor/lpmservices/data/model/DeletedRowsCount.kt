/*
 * Gson maps the JSON key deleted_rows_count onto the number of rows removed.
 */
package fr.ralnelor.lpmservices.data.model

import com.google.gson.annotations.SerializedName

data class DeletedRowsCount(
    @SerializedName("deleted_rows_count")
    val deletedRowsCount: Int
)

/*
 * Wraps the inserted_rows_count number from a JSON response.
 */
package fr.ralnelor.lpmservices.data.model

import com.google.gson.annotations.SerializedName

data class InsertedRowsCount (
    @field:SerializedName("inserted_rows_count") val insertedRowsCount: Int
)

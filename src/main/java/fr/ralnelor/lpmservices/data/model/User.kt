/*
 * Describes a user parsed by Gson. lastAccess and subscription are typed Any, so their structure
 * is left unchecked.
 */
package fr.ralnelor.lpmservices.data.model

import com.google.gson.annotations.SerializedName

data class User (
    val id: String,
    @SerializedName("last_access") val lastAccess: Any,
    val login: String,
    val metadata: String,
    val role: Role,
    val subscription: Any
)

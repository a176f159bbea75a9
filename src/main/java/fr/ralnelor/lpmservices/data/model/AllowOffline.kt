/*
 * A Gson model wrapping the single boolean read from the allow_offline key.
 */
package fr.ralnelor.lpmservices.data.model

import com.google.gson.annotations.SerializedName

data class AllowOffline(
    @SerializedName("allow_offline") val allowOffline: Boolean)

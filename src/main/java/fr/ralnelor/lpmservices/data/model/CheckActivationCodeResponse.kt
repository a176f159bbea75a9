/*
 * Gson maps the JSON keys Erreur, MSISDN and TypeAcces onto these three string fields.
 */
package fr.ralnelor.lpmservices.data.model

import com.google.gson.annotations.SerializedName

data class CheckActivationCodeResponse(
    @SerializedName("Erreur") val erreur: String,
    val MSISDN: String,
    @SerializedName("TypeAcces") val typeAcces: String
)

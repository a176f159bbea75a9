/*
 * Response model; SerializedName maps the JSON key TypeRetour onto typeRetour.
 */
package fr.ralnelor.lpmservices.data.model

import com.google.gson.annotations.SerializedName

data class ActivationCodeResponse(
    @SerializedName("TypeRetour") val typeRetour: String
)

package fr.ralnelor.lpmservices.data.model

/**
 * Property names match the response keys exactly, including capitalisation.
 */
data class CheckActivationCodeResponse(
    val Erreur: String,
    val MSISDN: String,
    val TypeAcces: String
)

/*
 * Request model pairing NumGSMCrypte with CodeActivationCrypte; both are required non-null
 * strings.
 */
package fr.ralnelor.lpmservices.data.model

data class ActivationCodeCheckRequest(
    val NumGSMCrypte: String,
    val CodeActivationCrypte: String,
)

/*
 * Request model whose only field, NumGSMCrypte, is a required non-null string.
 */
package fr.ralnelor.lpmservices.data.model

data class ActivationCodeDataRequest(
    val NumGSMCrypte: String
)

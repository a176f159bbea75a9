/*
 * Wraps a single IccidCrypte string in an immutable data class.
 */
package fr.ralnelor.lpmservices.data.model

data class SerialNbLoginDataRequest (
    val IccidCrypte : String
    )

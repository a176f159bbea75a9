/*
 * Carries an error's code, detail, hint and message, each declared as a non-null string.
 */
package fr.ralnelor.lpmservices.data.model

data class Error(
    val code: String,
    val detail: String,
    val hint: String,
    val message: String
)

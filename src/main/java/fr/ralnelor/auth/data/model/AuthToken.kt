/*
 * Holds an access token together with the refresh token issued alongside it.
 */
package fr.ralnelor.auth.data.model

data class AuthToken(
    val access_token: String,
    val refresh_token: String
)

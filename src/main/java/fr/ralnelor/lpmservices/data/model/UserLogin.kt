/*
 * Holds one user's email, login and password as a single immutable value.
 */
package fr.ralnelor.lpmservices.data.model

data class UserLogin(
    val email: String,
    val login: String,
    val password: String
)

/*
 * Holds a role's id, its name and an optional list of scopes.
 */
package fr.ralnelor.lpmservices.data.model

data class Role(val id : Int, val name : String, val scopes : List<String>?)

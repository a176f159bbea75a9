package fr.ralnelor.lpmservices.data.model

/**
 * Pairs an integer id with a name in an immutable value class.
 */
data class Template(
            val id: Int,
            val name: String)

package fr.ralnelor.lpmservices.data.model

/**
 * The outcome comes back only as the TypeRetour string, which callers must interpret.
 */
data class ActivationCodeResponse(
    val TypeRetour: String
)

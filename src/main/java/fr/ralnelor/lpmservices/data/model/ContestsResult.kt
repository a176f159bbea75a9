/*
 * Bundles a status flag, an optional current contest and the list of older contests.
 */
package fr.ralnelor.lpmservices.data.model

data class ContestsResult(
    val retourOK: Boolean,
    val currentContest: Contest?,
    val oldContests: ArrayList<Contest>
)

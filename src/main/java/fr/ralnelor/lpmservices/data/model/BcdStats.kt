package fr.ralnelor.lpmservices.data.model

/**
 * Wraps a mutable list of items; the array constructor copies the given items into a new
 * ArrayList.
 */
data class BcdStats(val items: ArrayList<BcdStatsItem> = ArrayList()) {
    constructor(bcdStatsItems: Array<BcdStatsItem>) : this(ArrayList(bcdStatsItems.asList()))

}

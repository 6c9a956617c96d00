package app.analytics.view

/**
 * Counters start empty; callers fill them per key.
 */
class ViewCounter(val maxViewCounterValue: Int) {
    val counters: HashMap<String, Int> = hashMapOf()

    operator fun get(key: String): Int? = counters[key]

    operator fun set(key: String, value: Int) {
        counters[key] = value
    }

    fun reset() {
        counters.clear()
    }

    /**
     * Drops the counters of keys missing from visibleKeys, except those that reached the maximum.
     */
    fun removeUnseenKeys(visibleKeys: List<String>) {
        counters.keys.removeAll(UnseenKeyFilter(this, ArrayList(visibleKeys)))
    }
}

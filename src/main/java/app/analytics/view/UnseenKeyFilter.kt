package app.analytics.view

/**
 * Accepts keys whose view counter has not reached the maximum and that are not in the excluded list
 */
class UnseenKeyFilter(
    private val state: ViewCounter,
    private val excluded: ArrayList<String>
) : Function1<String, Boolean> {
    /**
     * A key with no recorded counter counts as unseen.
     */
    override fun invoke(key: String): Boolean {
        val count = state.counters[key]
        val max = state.maxViewCounterValue
        // Only exact equality with the maximum rejects a key, so a counter above the maximum still
        // passes.
        return (count == null || count != max) && !excluded.contains(key)
    }
}

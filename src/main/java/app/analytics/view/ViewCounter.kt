package app.analytics.view

/**
 * Counters start empty; callers fill them per key.
 */
class ViewCounter(val maxViewCounterValue: Int) {
    val counters: HashMap<String, Int> = hashMapOf()
}

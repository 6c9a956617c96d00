/*
 * Collects the kk.g1_2 source with a TextVisibilityEmitter wrapping the ProgressSource, suspending
 * until collection ends.
 */
package app.payment

class PayStatusCollector(
    private val selectedDispatcher: kk.g1_2,
    private val initFlow: ProgressSource,
) {
    suspend fun collect() {
        selectedDispatcher.collect(TextVisibilityEmitter(initFlow))
    }
}

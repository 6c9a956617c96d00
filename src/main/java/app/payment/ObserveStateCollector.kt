/*
 * Suspends while collecting the flow through a TargetCollector that wraps the given target.
 */
package app.payment

class ObserveStateCollector(
    private val flow: kk.g1_2<*>,
    private val target: StateTarget
) {
    suspend fun run() {
        flow.collect(TargetCollector(target))
    }
}

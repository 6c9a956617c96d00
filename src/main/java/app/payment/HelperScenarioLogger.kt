/*
 * Callable that logs one debug line under the HELPER SCENARIO STATE tag, saying that cards are
 * absent and the debit card helper is on.
 */
package app.payment

internal object HelperScenarioLogger : Function0<Unit> {
    @Override
    override fun invoke() {
        val logger = DebugLogger.instance
        logger.tag("HELPER SCENARIO STATE")
        logger.debug("Карты отсутствуют и включена помогашка [SPayHelpers.DEBIT_CARD]")
    }
}

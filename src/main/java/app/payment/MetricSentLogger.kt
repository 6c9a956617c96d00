/*
 * Logs that a metric was sent at info level, then logs the event's action and the parameters at
 * debug level.
 */
package app.payment

class MetricSentLogger(
    private val event: MetricEvent,
    private val params: LinkedHashMap<*, *>
) : () -> Unit {
    override fun invoke() {
        val logger = Logger2.instance
        logger.info("METRIC SENT")
        logger.debug("action : ${event.payload.action()}, $params")
    }
}

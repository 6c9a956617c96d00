/*
 * Builds each incoming analytics event with the event builder and passes the result straight to
 * the sink, keeping no state.
 */
package clickstream2

import analytics.AnalyticsEvent
import clickstream.EventSink
import clickstream.builder.EventBuilder

public class AnalyticsEventDispatcher(private val analyticsRepository: EventSink, private val eventBuilder: EventBuilder) :
    EventHandler {

    override fun onEvent(event: AnalyticsEvent) {
        analyticsRepository.onEvent(eventBuilder.build(event))
    }
}

package clickstream

import clickstream.models.ClickEvent

/** Интерфейс приемника текущей аналитики **/
interface EventSink {
    /**
     * Receives each click event as it happens.
     */
    fun onEvent(event: ClickEvent)
}

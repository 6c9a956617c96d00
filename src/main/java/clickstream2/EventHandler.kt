package clickstream2

import analytics.AnalyticsEvent

/**
 * Обработчик событий аналитики.
 */
public interface EventHandler {
    /**
     * Обрабатывает событие.
     * @param event - событие трекинга.
     */
    public fun onEvent(event: AnalyticsEvent)
}

/*
 * Takes click events one at a time and hands them to a subscriber as batches.
 */
package clickstream2

import clickstream.models.ClickEvent
import kotlinx.coroutines.flow.Flow

internal interface EventsStorage {
    fun addEvent(event: ClickEvent)

    // Поток пачек накопленных событий
    fun subscribeToEvents(): Flow<List<ClickEvent>>
}

package clickstream2

import clickstream.models.ClickEvent
import api.client.ClientSettings
import clickstream.timer.FlushTimer
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

/**
 * В этом классе будет храниться инфа о событиях и отправке
 */

internal class EventsStorageImpl(
    private val settings: ClientSettings,
    private val timer: FlushTimer
) : EventsStorage {

    /**
     * Only the latest subscriber gets events; a new subscription replaces the previous one.
     */
    private var collector: ContinuationHolder? = null

    private val pendingEvents = mutableListOf<ClickEvent>()
    private val lock = Object()

    init {
        // The first timer is scheduled at creation; each flush schedules the next one.
        timer.schedule(settings.flushInterval, FlushTask(this))
    }

    override fun addEvent(event: ClickEvent) {
        synchronized(lock) {
            pendingEvents.add(event)
            if (event.type == "sensitive") { // чувствительные события нужно отправить немедленно
                // Flushing inside the lock is allowed because the JVM monitor is re-entrant.
                flush()
            } else if (pendingEvents.size >= settings.batchSize) {
                flush()
            }
        }
    }

    override fun subscribeToEvents() = callbackFlow<List<ClickEvent>> {
        val holder = ContinuationHolder(this)
        // Set outside the lock, so it can race with flush.
        collector = holder
        // When the subscriber goes away, events stay queued until another subscribes.
        awaitClose { if (collector === holder) collector = null }
    }

    /**
     * Отправляет накопленные события подписчику, если он есть, и перезапускает таймер.
     */
    internal fun flush() {
        synchronized(lock) {
            if (pendingEvents.isNotEmpty()) {
                // With no subscriber the queue is kept, so it grows until one subscribes.
                val holder = collector
                if (holder != null) {
                    // A copy is sent, so clearing the queue does not affect the batch already
                    // sent.
                    val events = pendingEvents.toList()
                    pendingEvents.clear()
                    // trySend does not suspend; if the channel refuses, this batch is dropped.
                    holder.channel.trySend(events)
                }
            }
            // таймер перезапускается при каждом сбросе, независимо от размера очереди
            timer.schedule(settings.flushInterval, FlushTask(this))
        }
    }
}

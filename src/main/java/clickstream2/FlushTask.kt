package clickstream2

/**
 * Сбрасывает очередь событий по срабатыванию таймера.
 */
internal class FlushTask(
    private val storage: EventsStorageImpl
) : Runnable {
    /**
     * Invoked by the timer; flush schedules the next run itself.
     */
    override fun run() {
        storage.flush()
    }
}

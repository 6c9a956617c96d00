package ru.sylavan.app.util

object AiSearchToggleLog {
    // Logging is disabled; calls are ignored.
    fun write(event: String, details: String) {
    }

    /**
     * Integer division truncates; 2_999_999 ns elapsed gives 2 ms.
     */
    fun elapsedMs(startNanos: Long): Long = (System.nanoTime() - startNanos) / 1_000_000
}

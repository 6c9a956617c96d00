package ru.sylavan.app.extension.androidx.lifecycle

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
open class Event<out T>(private val content: T) {

    /**
     * Once true it never goes back to false, so the content is handed out at most once.
     */
    var hasBeenHandled = false
        private set

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content

    /**
     * Marks the event as consumed without reading it, so later getContentIfNotHandled calls return
     * null.
     */
    fun resetEvent() {
        hasBeenHandled = true
    }
}

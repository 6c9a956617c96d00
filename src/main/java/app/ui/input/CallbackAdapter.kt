package app.ui.input

/**
 * Adapter for simple callback functions
 */
class CallbackAdapter(private val callback: () -> Unit) : () -> Unit {
    /**
     * Calls the wrapped callback as is, with nothing added.
     */
    override fun invoke() {
        callback()
    }
}

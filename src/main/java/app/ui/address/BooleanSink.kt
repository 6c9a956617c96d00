/*
 * Shared callback that accepts a Boolean and ignores it.
 */
package app.ui.address

object BooleanSink : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        /* no-op */
    }
}

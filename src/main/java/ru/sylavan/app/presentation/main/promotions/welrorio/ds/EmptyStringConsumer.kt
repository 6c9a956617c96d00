/*
 * Ignores any string passed in; the companion holds one shared reusable instance.
 */
package ru.sylavan.app.presentation.main.promotions.welrorio.ds

class EmptyStringConsumer : (String) -> Unit {
    override fun invoke(it: String) {
        // ignore
    }

    companion object {
        val instance: (String) -> Unit = EmptyStringConsumer()
    }
}

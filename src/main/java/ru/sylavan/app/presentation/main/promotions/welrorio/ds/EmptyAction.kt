/*
 * Action that does nothing; the companion exposes one shared instance to reuse.
 */
package ru.sylavan.app.presentation.main.promotions.welrorio.ds

class EmptyAction : () -> Unit {
    override fun invoke() {
        // ignore
    }

    companion object {
        val instance: () -> Unit = EmptyAction()
    }
}

/*
 * Ignores every progress value; default banner-progress callback of ScrollableController.setUp.
 */
package ru.sylavan.app.presentation.main.general.home

/**
 * @suppress
 */
internal object ProgressNoOpListener : Function1<Float, Unit> {
    override fun invoke(p1: Float) {
    }
}

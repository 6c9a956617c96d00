/*
 * No-op callback, the default onLoadingStopped of ScrollableController.stopLoading.
 */
package ru.sylavan.app.presentation.main.general.home

/**
 * @suppress
 */
internal object StopCallbackDefault : Function0<Unit> {
    override fun invoke() {}
}

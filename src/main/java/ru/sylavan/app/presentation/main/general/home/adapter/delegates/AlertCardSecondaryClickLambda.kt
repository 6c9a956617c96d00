/*
 * Click handler that reads the holder's currently bound item each time it runs and passes it to
 * the delegate's close-alert listener.
 */
package ru.sylavan.app.presentation.main.general.home.adapter.delegates

class AlertCardSecondaryClickLambda(
    private val holder: AlertCardDelegate.ViewHolder,
    private val delegate: AlertCardDelegate,
) : () -> Unit {
    override fun invoke() = delegate.closeAlertListener(holder.itemState.value)
}

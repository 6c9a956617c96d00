/*
 * Click handler that reads the holder's currently bound item each time it runs and passes it to
 * the delegate's open-alert listener.
 */
package ru.sylavan.app.presentation.main.general.home.adapter.delegates

class AlertCardPrimaryClickLambda(
    private val holder: AlertCardDelegate.ViewHolder,
    private val delegate: AlertCardDelegate,
) : () -> Unit {
    override fun invoke() = delegate.openAlertListener(holder.itemState.value)
}

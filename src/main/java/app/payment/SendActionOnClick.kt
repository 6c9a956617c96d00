/*
 * Click handler that ignores the view and sends ButtonClickedEvent to the owner's view model.
 */
package app.payment

import android.view.View

internal class SendActionOnClick(private val owner: ViewModelHolder<EventChannel>) : Function1<View, Unit> {

    override fun invoke(it: View) {
        owner.viewModel().send(ButtonClickedEvent)
    }
}

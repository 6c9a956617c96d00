/*
 * Click listener that reports every click to the owner's view model as ActionButtonClicked and
 * ignores the clicked view.
 */
package app.payment

import android.view.View

internal class EventClickListener(private val owner: ActionFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        owner.viewModel.onEvent(ActionButtonClicked)
    }
}

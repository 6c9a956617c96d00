/*
 * Forwards every click on its view to the owner's view model as ClickAction.
 */
package app.payment

import android.view.View

internal class ScreenClickListener(private val owner: ScreenController) : View.OnClickListener {
    override fun onClick(view: View?) {
        this.owner.viewModel().onAction(ClickAction)
    }
}

/*
 * Forwards each view click to the fragment's view model, cast to ScreenPresenter, as ButtonAction.
 */
package app.payment

import android.view.View

internal class ActionClickListener3(private val owner: BnplPartsOrderFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val delegate = owner.getViewModel() as ScreenPresenter
        delegate.handleEvent(ButtonAction)
    }
}

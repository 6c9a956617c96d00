/*
 * Click listener that sends DefaultPaymentAction to the fragment's view model; the cast throws
 * ClassCastException unless it is a MessageDispatcher.
 */
package app.payment

import android.view.View

class DialogButtonClickListener(
    val fragment: OptionsHolder,
) : View.OnClickListener {
    override fun onClick(v: View) =
        (fragment.requireViewModel() as MessageDispatcher).dispatch(DefaultPaymentAction)
}

/*
 * Click listener that sends ConfirmAction to the fragment's view model; the cast throws
 * ClassCastException unless it is a TdsEventHandler.
 */
package app.payment

import android.view.View

class ConfirmClickListener(
    val fragment: ConfirmFragment,
) : View.OnClickListener {
    override fun onClick(v: View) =
        (fragment.requireViewModel() as TdsEventHandler).dispatch(ConfirmAction)
}

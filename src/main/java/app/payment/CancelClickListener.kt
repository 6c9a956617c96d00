/*
 * Click listener that sends CancelAction to the fragment's view model, which must be a
 * CancelEventHandler.
 */
package app.payment

import android.view.View

class CancelClickListener(
    val fragment: FlowChannel,
) : View.OnClickListener {
    override fun onClick(v: View) =
        (fragment.requireViewModel() as CancelEventHandler).dispatch(CancelAction)
}

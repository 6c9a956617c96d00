/*
 * Clicks cast the owner's view model to SPayViewModel and send ClearNotification through its
 * reducer.
 */
package app.payment

import android.view.View

class ActionClickListener(
    private val owner: ScreenHolder,
) : View.OnClickListener {
    override fun onClick(v: View) {
        (owner.getViewModel() as SPayViewModel).reducer.reduce(SPayAction.ClearNotification)
    }
}

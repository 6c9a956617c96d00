/*
 * Click listener that ignores the clicked view and only runs the cancel callback it was built
 * with.
 */
package app.presentation.listeners2

import android.view.View

class CancelOrderClickListener(
    private val cancelListener: () -> Unit,
    ) : View.OnClickListener {
    override fun onClick(v: View) {
                     (cancelListener.invoke())
    }
}

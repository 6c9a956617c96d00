/*
 * Runs the stored callback on every click, whatever view was clicked.
 */
package dornebex

import android.view.View

class CallbackClickListener(
    private val id: Int,
    private val callback: () -> Unit,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        callback()
    }
}

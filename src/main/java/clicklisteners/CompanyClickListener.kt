/*
 * Adapts a no-argument callback to View.OnClickListener and ignores the clicked view.
 */
package clicklisteners

import android.view.View

class CompanyClickListener(
    private val callback: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback()
    }
}

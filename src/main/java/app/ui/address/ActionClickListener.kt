/*
 * Adapts a no-argument lambda to a View click listener, running it on every click whatever view is
 * passed.
 */
package app.ui.address

import android.view.View

class ActionClickListener(
    private val action: () -> Unit,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        action()
    }
}

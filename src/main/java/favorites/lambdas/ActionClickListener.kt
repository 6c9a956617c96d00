/*
 * Wraps a no-argument function as a View click listener that ignores the clicked view.
 */
package favorites.lambdas

import android.view.View

class ActionClickListener(val action: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) {
        action()
    }
}

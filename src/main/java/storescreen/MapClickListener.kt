/*
 * Adapts a no-argument callback to View.OnClickListener and ignores the clicked view.
 */
package storescreen

import android.view.View

class MapClickListener(
    @JvmField val onClick: () -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View) {
        onClick()
    }
}

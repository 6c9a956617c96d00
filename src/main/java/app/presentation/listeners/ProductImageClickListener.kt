/*
 * Forwards every click to the delegate's onClickListener and ignores the clicked view.
 */
package app.presentation.listeners

import android.view.View
import ru.sylavan.app.presentation.adapter.delegation.view.holder.ProductImageDelegate

class ProductImageClickListener(val delegate: ProductImageDelegate): View.OnClickListener {
    override fun onClick(v: View?) {
        delegate.onClickListener()
    }
}

/*
 * Forwards a row click to the delegate's onClickListener.
 */
package cartadapter

import android.view.View
import ru.sylavan.app.presentation.main.shoppinglist.cart.adapter.LocalProductDelegate2

internal class ItemClickListener(
    private val delegate: LocalProductDelegate2,
    private val holder: LocalProductDelegate2.ViewHolder,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The item is read from the holder at click time, so a rebound holder reports the item it
        // currently shows.
        delegate.onClickListener(holder.item)
    }
}

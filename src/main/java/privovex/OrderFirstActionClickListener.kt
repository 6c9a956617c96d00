/*
 * On click, sends the holder's current order, read at click time, to the delegate's catalog
 * listener; a null order ignores the click.
 */
package privovex

import android.view.View

import ru.sylavan.app.presentation.main.general.home.adapter.delegates.OrderDelegate

class OrderFirstActionClickListener(
    val holder: OrderDelegate.OrderViewHolder,
    val delegate: OrderDelegate,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.currentOrder?.let {
            delegate.catalogClickListener.invoke(it)
        }
    }
}

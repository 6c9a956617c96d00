/*
 * On click, hands the holder's purchase, read at click time, to the delegate's
 * alreadyBoughtAlertCardDelegate; a null purchase ignores the click.
 */
package privovex

import android.view.View

import ru.sylavan.app.presentation.main.general.home.adapter.delegates.PreviouslyPurchaseProductDelegate

class PreviouslyPurchaseProductClickListener(
    val holder: PreviouslyPurchaseProductDelegate.ViewHolder,
    val delegate: PreviouslyPurchaseProductDelegate,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.purchase?.let {
            delegate.alreadyBoughtAlertCardDelegate(it)
        }
    }
}

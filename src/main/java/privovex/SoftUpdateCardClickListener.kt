/*
 * Forwards a click on a soft update card to the delegate's click listener, with the block item
 * captured at construction.
 */
package privovex

import android.view.View

import ru.sylavan.app.domain.model.main_page.MainPageContentModel
import ru.sylavan.app.presentation.main.general.home.adapter.delegates.SoftUpdateCardDelegate

class SoftUpdateCardClickListener(
    val delegate: SoftUpdateCardDelegate,
    val item: MainPageContentModel.SoftUpdateBlock,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        delegate.clickListener.invoke(item)
    }
}

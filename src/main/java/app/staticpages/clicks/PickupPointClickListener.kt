/*
 * Click listener that passes the captured item's url to the view's openViewBlock.
 */
package app.staticpages.clicks

import android.view.View
import ru.sylavan.app.presentation.staticpages.model.PickupPointVO
import ru.sylavan.app.presentation.widget.staticpages.PickupPointView

class PickupPointClickListener(
    private val view: PickupPointView,
    private val item: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The item is held as Any and cast on every click, so a non-PickupPointVO item throws
        // ClassCastException.
        view.openViewBlock.invoke((item as PickupPointVO).url)
    }
}

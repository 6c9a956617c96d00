/*
 * Click listener that ignores the clicked view and passes the item captured at construction to the
 * callback.
 */
package app.staticpages.clicks

import android.view.View
import ru.sylavan.app.presentation.staticpages.model.MapPageVO

class MapPageClickListener(
    private val item: MapPageVO,
    private val onClick: (MapPageVO) -> Unit
) : View.OnClickListener {

    override fun onClick(view: View) {
        onClick.invoke(item)
    }
}

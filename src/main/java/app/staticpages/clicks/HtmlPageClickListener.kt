/*
 * Click listener that ignores the clicked view and passes the item captured at construction to the
 * callback.
 */
package app.staticpages.clicks

import android.view.View
import ru.sylavan.app.presentation.staticpages.model.HTMLPageVO

class HtmlPageClickListener(
    private val item: HTMLPageVO,
    private val onClick: (HTMLPageVO) -> Unit
) : View.OnClickListener {

    override fun onClick(view: View) {
        onClick.invoke(item)
    }
}

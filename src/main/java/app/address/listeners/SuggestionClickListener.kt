/*
 * Binds one Suggestion to a click callback, so a tapped row passes its own item.
 */
package app.address.listeners

import android.view.View
import ru.sylavan.app.domain.model.context.Suggestion

class SuggestionClickListener(
    private val onClickListener: (Suggestion) -> Unit,
    private val item: Suggestion
) : View.OnClickListener {

    override fun onClick(v: View) = onClickListener(item)
}

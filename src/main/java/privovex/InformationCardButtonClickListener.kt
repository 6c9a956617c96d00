/*
 * Forwards a click on an information card button to the delegate's item listener, with that
 * button's content and the item's analytic parameters.
 */
package privovex

import android.view.View

import ru.sylavan.app.data.model.response.main_page.ButtonContent
import ru.sylavan.app.domain.model.main_page.MainPageContentModel
import ru.sylavan.app.presentation.main.general.home.adapter.delegates.InformationCardDelegates

class InformationCardButtonClickListener(
    val delegate: InformationCardDelegates,
    val buttonData: ButtonContent,
    val item: MainPageContentModel.Buttons,
) : View.OnClickListener {
    override fun onClick(v: View?) {
            delegate.itemClickListener(buttonData, item.analyticParams)
    }
}

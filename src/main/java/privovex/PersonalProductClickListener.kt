/*
 * Passes a personal product's deeplink, content type, heading, and block, category and tape data
 * to the delegate's product listener on click.
 */
package privovex

import android.view.View

import ru.sylavan.app.domain.model.main_page.MainPageContentModel
import ru.sylavan.app.presentation.main.general.home.adapter.delegates.IndividualProductDelegate

class PersonalProductClickListener(
    val product: MainPageContentModel.PersonalProduct,
    val delegate: IndividualProductDelegate,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(product) {
            // The block, category and tape ids and the block index are sent as strings through
            // toString, while tapePosition goes unchanged.
            delegate.allProductListener.c(
                deeplink,
                contentType,
                heading,
                blockId.toString(),
                blockIndex.toString(),
                categoryId.toString(),
                tapeId.toString(),
                tapePosition,
            )
        }
    }
}

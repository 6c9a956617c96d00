/*
 * Handles clicks on a home product tape row. At click time it reads the tape bound to the view
 * holder, converts its ids and indexes to strings and forwards them to the delegate's onTapeClick.
 */
package app.home.product

import android.view.View
import ru.sylavan.app.presentation.main.general.home.adapter.delegates.productDelegate.ProductMainDelegate

class ProductClickListener(val viewHolder: ProductMainDelegate.ViewHolder, val delegate: ProductMainDelegate) : View.OnClickListener {

    override fun onClick(view: View) {
        val item = viewHolder.productTape
        // A click on a holder with no bound tape is ignored.
        if (item == null) return
        val deeplink = item.deeplink
        val contentType = item.contentType
        val heading = item.heading
        val blockId = item.blockId
        // A null block id becomes an empty string; for example, 42 becomes "42".
        val blockId2 = blockId?.toString() ?: ""
        val blockIndex = item.blockIndex.toString()
        val categoryId = item.categoryId.toString()
        val tapeId = item.tapeId.toString()
        delegate.onTapeClick(deeplink, contentType, heading, blockId2, blockIndex, categoryId, tapeId, item.tapePosition)
    }
}

/*
 * Click listener that passes the bound item's type to the delegate's onTypeClick.
 */
package app.operationtype.listeners

import android.view.View
import ru.sylavan.app.presentation.syvidor.model.TypeItem
import ru.sylavan.app.presentation.syvidor.filter.common_adapter.delegates.OperationTypeDelegate

/**
 * on click listener implementation
 */
class OperationTypeClickListener(
    private val delegate: OperationTypeDelegate,
    private val item: TypeItem
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The result depends only on the item given at construction, never on v, which may be
        // null.
        delegate.onTypeClick(item.type)
    }
}

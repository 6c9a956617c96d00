package app.clicklisteners

import android.view.View
import ru.sylavan.app.presentation.feedback.message.dialog.ChooseSourceDialog
import ru.sylavan.app.presentation.feedback.model.SourceType
import ru.sylavan.app.presentation.main.shoppinglist.cart.adapter.EmptyCartDelegate

/**
 * [kind] 0: [target] is a ChooseSourceDialog and the storage source is chosen;
 * any other value: [target] is an EmptyCartDelegate and the catalog is shown.
 */
class ClickActionListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    /**
     * An unexpected target type throws ClassCastException here, so the kind value must always
     * match the object passed in.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val dialog = target as ChooseSourceDialog
                // Without a source callback the dialog is still dismissed.
                dialog.onSourceSelected?.invoke(SourceType.STORAGE)
                dialog.dismiss()
            }
            else -> {
                val delegate = target as EmptyCartDelegate
                delegate.onShowCatalogClicked.invoke()
            }
        }
    }
}

/*
 * A no-argument click action bound to one selection: it asks the predicate about that selection
 * and dismisses the sheet only when the predicate returns true.
 */
package ru.sylavan.app.presentation.product.root.dialog

import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttributeSelection

class SelectionDismissAction(
    private val predicate: (AssortmentAttributeSelection) -> Boolean,
    private val selection: AssortmentAttributeSelection,
    private val sheet: AssortmentBottomSheetDS
) : () -> Unit {
    override fun invoke() {
        if (predicate.invoke(selection)) {
            sheet.dismiss()
        }
    }
}

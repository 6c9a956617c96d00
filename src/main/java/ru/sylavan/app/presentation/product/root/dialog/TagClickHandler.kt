/*
 * A predicate that passes a tag, together with the sheet's assortment, to the sheet's view model
 * and returns the view model's answer.
 */
package ru.sylavan.app.presentation.product.root.dialog

import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttributeSelection

class TagClickHandler(private val sheet: AssortmentBottomSheetDS) : Function1<AssortmentAttributeSelection, Boolean> {

    override fun invoke(tag: AssortmentAttributeSelection): Boolean =
        sheet.viewModel.onTagClick(tag, sheet.assortment)
}

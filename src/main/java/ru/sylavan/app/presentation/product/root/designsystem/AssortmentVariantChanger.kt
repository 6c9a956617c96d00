/*
 * Builds the listener that applies a chosen assortment selection by asking the fragment's view
 * model to change the product variant, always passing true as the third argument.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttribute
import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttributeSelection

private typealias VariantChangeListener = (AssortmentAttribute, AssortmentAttributeSelection) -> Unit

@JvmSynthetic
internal fun AssortmentVariantChanger(fragment: ProductFragmentDS): VariantChangeListener = { attribute, selection ->
    fragment.viewModel.changeAssortmentVariant(attribute, selection, true)
}

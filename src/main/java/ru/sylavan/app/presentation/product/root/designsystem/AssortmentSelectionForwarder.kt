/*
 * Wraps a two-argument attribute-and-selection callback in a new lambda that forwards both
 * arguments unchanged, so the result behaves exactly like the wrapped callback.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttribute
import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttributeSelection

private typealias AssortmentSelectionListener = (AssortmentAttribute, AssortmentAttributeSelection) -> Unit

@JvmSynthetic
internal fun AssortmentSelectionForwarder(callback: AssortmentSelectionListener): AssortmentSelectionListener {
    return { attr, sel ->
        callback(attr, sel)
    }
}

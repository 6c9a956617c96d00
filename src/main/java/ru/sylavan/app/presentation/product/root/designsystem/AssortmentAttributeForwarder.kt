/*
 * Wraps an assortment-attribute callback in a new lambda that passes every attribute straight
 * through, so calling the result is the same as calling the callback.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttribute

private typealias AssortmentAttributeListener = (AssortmentAttribute) -> Unit

@JvmSynthetic
internal fun AssortmentAttributeForwarder(callback: AssortmentAttributeListener): AssortmentAttributeListener {
    return { item ->
        callback(item)
    }
}

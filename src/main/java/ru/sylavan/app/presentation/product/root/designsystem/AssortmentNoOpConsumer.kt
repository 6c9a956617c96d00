/*
 * Shared attribute listener that does nothing, for slots that require a callback.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttribute

private typealias AssortmentConsumer = (AssortmentAttribute) -> Unit

@get:JvmSynthetic
internal val AssortmentNoOpConsumer: AssortmentConsumer = {}

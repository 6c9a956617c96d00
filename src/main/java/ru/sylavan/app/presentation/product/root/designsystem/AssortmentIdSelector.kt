/*
 * Shared selector that maps an assortment attribute to its id, which may be null.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttribute

private typealias AssortmentIdGetter = (AssortmentAttribute) -> String?

@get:JvmSynthetic
internal val AssortmentIdSelector: AssortmentIdGetter = { assortmentLine -> assortmentLine.id }

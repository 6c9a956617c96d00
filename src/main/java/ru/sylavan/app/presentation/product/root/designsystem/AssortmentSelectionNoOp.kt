/*
 * Shared attribute-and-selection listener that ignores both arguments, for places where a
 * selection callback must be supplied but nothing should happen.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttribute
import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttributeSelection

private typealias SelectionNoOpListener = (AssortmentAttribute, AssortmentAttributeSelection) -> Unit

@get:JvmSynthetic
internal val AssortmentSelectionNoOp: SelectionNoOpListener = { _, _ -> }

/*
 * Supplies a ready-made composable that draws AssortmentLine from fixed data, so the line can be
 * shown without a real attribute or real click handlers.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttribute
import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttributeSelection

internal val assortmentLineSample = composableLambdaInstance(543757829, false, @Composable {
    // Only the third selection passes true as its first flag, so one entry differs from the other
    // two. Both callbacks ignore their arguments.
    AssortmentLine(assortmentLine = AssortmentAttribute("", "name sdfsdfdfdfsdf", listOf(AssortmentAttributeSelection("attributeName", false, false, ""), AssortmentAttributeSelection("attributeName2", false, false, ""), AssortmentAttributeSelection("attributeName3", true, false, ""))), onShowAllClick = {}, onAttributeClick = { _, _ -> })
})

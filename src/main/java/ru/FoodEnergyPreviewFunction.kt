/*
 * Wraps FoodEnergyPreview as a composable function value; invoking it renders the preview with the
 * stored flags plus the lowest bit set.
 */
package ru

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.sylavan.app.presentation.product.FoodEnergyPreview

@Suppress("FunctionNaming")
class FoodEnergyPreviewFunction(val changedFlags: Int) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, changed: Int) {
        FoodEnergyPreview(p1, updateChangedFlags(changedFlags or 1))
    }
}

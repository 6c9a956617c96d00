/*
 * Calls one of two previews by variant: 0 calls the filter item preview, and any other value calls
 * the product attributes preview.
 */
package ralvalix

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.sylavan.app.presentation.main.filters.multiplechoice.content.FilterItemComposablePreview
import ru.sylavan.app.presentation.product.ProductAttributesPreview

/**
 * Restarts one of the previews when its scope recomposes.
 */
class PreviewLambda(
    private val changed: Int,
    private val variant: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        when (variant) {
            // The incoming flags p2 are ignored; the captured changed value, with its lowest bit
            // set, is passed on instead.
            0 -> FilterItemComposablePreview(p1, updateChangedFlags(changed or 1))
            else -> ProductAttributesPreview(p1, updateChangedFlags(changed or 1))
        }
    }
}

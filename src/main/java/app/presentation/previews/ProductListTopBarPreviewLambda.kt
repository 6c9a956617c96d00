package app.presentation.previews

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.ProductListTopBarPreview

// Recomposition entry: re-runs the preview with the forced-change flag set.
class ProductListTopBarPreviewLambda(private val changed: Int) : (Composer, Int) -> Unit {
    /**
     * The incoming force argument is ignored; the stored changed bits, with bit 0 set, decide
     * whether the preview skips.
     */
    override fun invoke(composer: Composer, force: Int) {
        ProductListTopBarPreview(composer, updateChangedFlags(changed or 1))
    }
}

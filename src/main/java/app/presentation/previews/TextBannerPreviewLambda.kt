package app.presentation.previews

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.TextBannerPreview

// Recomposition entry: re-runs the preview with the forced-change flag set.
class TextBannerPreviewLambda(private val changed: Int) : (Composer, Int) -> Unit {
    /**
     * Bit 0 of changed forces re-execution; the composer's own force argument is not consulted.
     */
    override fun invoke(composer: Composer, force: Int) {
        TextBannerPreview(composer, updateChangedFlags(changed or 1))
    }
}

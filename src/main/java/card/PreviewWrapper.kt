package card

import androidx.compose.runtime.Composable
import ru.sylavan.app.presentation.card.ds.CardScreenPreview
import ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem.FirstLevelPromotionCarouselPreview

class PreviewWrapper(
    private val kind: Int

)  {
    @Composable
    operator fun invoke()  {
        // Only kind 0 shows the card screen preview. Any other value shows the promotion carousel
        // preview.
        when (kind) {
            0 -> CardScreenPreview()
            else -> FirstLevelPromotionCarouselPreview()
        }
    }
}

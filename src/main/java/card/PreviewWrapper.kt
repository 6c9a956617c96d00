package card

import androidx.compose.runtime.Composable
import ru.sylavan.app.presentation.card.ds.CardScreenPreview
import ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem.FirstLevelPromotionCarouselPreview

class PreviewWrapper(
    private val index: Int

)  {
    @Composable
    operator fun invoke()  {
        // Only index 0 shows the card screen preview. Any other value shows the promotion carousel
        // preview.
        when (index) {
            0 -> CardScreenPreview()
            else -> FirstLevelPromotionCarouselPreview()
        }
    }
}

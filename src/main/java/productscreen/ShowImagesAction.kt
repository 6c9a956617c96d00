package productscreen

import java.util.ArrayList
import ru.sylavan.app.presentation.product.model.ImageItem
import ru.sylavan.app.presentation.product.root.designsystem.ProductUIState

/**
 * Click handler that passes a copy of the detailed images on, if there are any.
 */
internal class ShowImagesAction(
    private val onImagesChanged: (ArrayList<ImageItem>) -> Unit,
    private val state: ProductUIState,
) : () -> Unit {
    /**
     * Empty image lists are ignored, so onImagesChanged is never called with nothing to show.
     */
    override fun invoke() {
        if (state.ralvaTia.isNotEmpty()) {
            // Passes a fresh ArrayList so the receiver gets a separate list, not the state's own
            // collection.
            val imagesCopy = ArrayList(state.ralvaTia)
            onImagesChanged(imagesCopy)
        }
    }
}

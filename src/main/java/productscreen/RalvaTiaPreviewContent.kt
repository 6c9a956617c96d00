/*
 * Renders DetailedProductImages with three placeholder image strings and a pager state from the
 * caller, for previews.
 */
package productscreen

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.persistentListOf
import ru.sylavan.app.presentation.product.root.designsystem.DetailedProductImages

internal class RalvaTiaPreviewContent(
    private val images: PagerState
) {
    @Composable
    operator fun invoke() {
        // Both flags are true, and ProductNoOpAction makes the callback do nothing.
        DetailedProductImages(
            Modifier,
            images,
            persistentListOf("1", "2", "3"),
            true,
            true,
            ProductNoOpAction
        )
    }
}

/*
 * Holds sample title, list-item and screen lambdas for Compose previews of the swipe-reveal UI,
 * each a fixed value shared by every preview that uses it.
 */
package pridetec

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import theme.AppTheme

internal object SwipeRevealPreviews {
    val PreviewTitleContent: @Composable () -> Unit = {
        Text(text = "Jetpack Compose")
    }

    /**
     * The Int is printed as it is, so item 3 shows "item 3", and because padding comes before
     * background, the gray fill stays inside the 16dp padding.
     */
    val PreviewItemContent: @Composable LazyItemScope.(Int) -> Unit = { item ->
        Text(
            text = "item $item",
            modifier = Modifier
                .padding(16.dp)
                .background(Color.Gray, RectangleShape),
            style = AppTheme.typography.bodyB1,
        )
    }

    val PreviewContent: @Composable () -> Unit = {
        PreviewHotCharged()
    }
}

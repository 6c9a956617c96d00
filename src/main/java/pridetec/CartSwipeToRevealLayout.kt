/*
 * Builds the cart screen: a scrolling list of swipeable cart rows, then promo, estimated total and
 * call-to-action items, under a top app bar that slides away as the list scrolls. A
 * ToolbarScrollConnection receives nested scroll events from the list and keeps toolbarOffset.
 * Both the bar's placement and a derived visible toolbar height read that offset, so scrolling the
 * list is what moves the bar.
 */
package pridetec

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CartSwipeToRevealLayout() {
    val density = LocalDensity.current
    // The toolbar height is fixed at 156 dp and converted once to whole pixels, because the scroll
    // connection works in pixels.
    val toolbarHeightPx = with(density) { 156.dp.roundToPx() }

    // The connection is created again only when the pixel height changes, so the offset it has
    // built up survives recomposition.
    val connection =
        remember(toolbarHeightPx) { ToolbarScrollConnection(toolbarHeightPx) }
    // The visible height is the full height plus the offset. For example, at density 2 the full
    // height is 312 px, and an offset of -100 px gives 212 px, or 106 dp.
    val toolbarHeight = remember(density) {
        derivedStateOf {
            with(density) {
                (connection.toolbarOffset.intValue + toolbarHeightPx).toDp()
            }
        }
    }
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background
    ) {
        // Putting nestedScroll on the parent lets the connection see scroll deltas that come from
        // the LazyColumn inside it.
        Box(Modifier.nestedScroll(connection)) {
            Column {
                // The top padding equals the 156 dp toolbar height so the first row starts below
                // the bar. Both values must change together.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(top = 156.dp)
                ) {
                    // Screen content
                    items(MockList.YourCartItemsList()) { SwipeToRevealView(it) }
                    item { MockList.PromoView() }
                    item { MockList.EstimatedTotalView() }
                    item { MockList.CTAView() }
                }
            }
            // The bar is drawn after the list in the Box, so it sits on top. Its offset lambda
            // reads toolbarOffset during placement, which moves the bar without recomposing it.
            TopAppBar(
                title = { Text(text = "Cart") },
                modifier = Modifier
                    .offset {
                        IntOffset(
                            x = 0,
                            y = connection.toolbarOffset.intValue
                        )
                    },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.White,
                    titleContentColor = Color.Black
                )
            )
        }
    }
}

/*
 * Wraps content in a Material 3 pull-to-refresh box whose pull gesture calls onRefresh and whose
 * indicator shows refreshing while enabled is true.
 */
package pridetec

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SwipeToRevealLayout(
    enabled: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    indicatorModifier: Modifier = Modifier,
    refreshState: @Composable BoxScope.() -> Unit,
) {
    // One remembered state goes to both the box and its indicator, so the two follow the same
    // pull.
    val swipeState = rememberPullToRefreshState()
    // refreshState becomes the box's content and is called in BoxScope.
    PullToRefreshBox(
        isRefreshing = enabled,
        onRefresh = onRefresh,
        modifier = modifier,
        state = swipeState,
        indicator = {
            PullToRefreshDefaults.Indicator(
                state = swipeState,
                isRefreshing = enabled,
                modifier = indicatorModifier,
            )
        },
        content = refreshState,
    )
}

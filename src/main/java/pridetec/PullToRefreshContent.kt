package pridetec

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.AppTheme

// Indicator slot of PullToRefreshBox, pinned to the top center of the box
@OptIn(ExperimentalMaterial3Api::class)
fun PullToRefreshContent(
    modifier: Modifier,
    refreshState: PullToRefreshState,
    isRefreshing: Boolean,
): @Composable BoxScope.() -> Unit = {
    PullToRefreshDefaults.Indicator(
        state = refreshState,
        isRefreshing = isRefreshing,
        modifier = modifier.align(Alignment.TopCenter),
        containerColor = AppTheme.colors.primaryLvl1,
        color = AppTheme.colors.regularWhite,
    )
}

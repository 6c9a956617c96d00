package app.ui.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Height of the bottom navigation bar (Material BottomNavigationView) that screens keep clear of.
internal val BottomBarHeight = 56.dp

/**
 * Bottom padding that keeps content clear of the bottom navigation bar while it is shown.
 */
fun bottomBarPadding(isBottomBarVisible: Boolean): Dp = if (isBottomBarVisible) BottomBarHeight else 0.dp

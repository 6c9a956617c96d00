/*
 * Lays out the onboarding sheet from top to bottom: a horizontal pager of items, a row of page
 * dots, the sheet's primary button and an optional secondary button. One PagerState drives all
 * three parts. It sets the page shown, the dot that is highlighted and the value passed to the
 * primary button. Primary button clicks go up through onIndexChanged. The secondary button appears
 * only while visible is true and calls onDismiss.
 */
package onboarding

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import app.theme.AppDimens
import app.theme.AppPaddings
import app.theme.AppThemeLocal
import ru.sylavan.app.presentation.main.shoppinglist.onboarding.ds.ShoppingListOnboardingBottomSheetDS
import ru.sylavan.app.presentation.main.shoppinglist.onboarding.model.ShoppingListOnboardingItem

@Composable
private fun OnboardingSheetContent(
    items: kotlinx.collections.immutable.ImmutableList<ShoppingListOnboardingItem>,
    pagerState: PagerState,
    sheet: ShoppingListOnboardingBottomSheetDS,
    onIndexChanged: (Int) -> Unit,
    visible: Boolean,
    onDismiss: () -> Unit
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // A beyondViewportPageCount of items.size - 1 keeps every other page composed next to the
        // visible one; with 3 items, 2 off-screen pages stay composed.
        HorizontalPager(
            state = pagerState,
            beyondViewportPageCount = items.size - 1
        ) {
            HorizontalPagerItemContent(items = items, sheet = sheet, page = it)
        }

        Spacer(modifier = Modifier.height(AppPaddings.medium))

        // Page indicator: one dot per page, the current one highlighted
        Row(
            modifier = Modifier.wrapContentWidth()
        ) {
            // The number of dots comes from pagerState.pageCount, not from items.
            repeat(pagerState.pageCount) { pageIndex ->
                val color = animateColorAsState(
                    targetValue = if (pagerState.currentPage == pageIndex) {
                        AppThemeLocal.AppColorsKey.current.regularOrange
                    } else {
                        AppThemeLocal.AppColorsKey.current.primaryMediumGrey
                    }
                )

                // Padding is applied before background, so the gaps between dots stay unpainted
                // and only the dotSize square is filled. A corner radius of dotSize rounds that
                // square into a circle, and the 0.5 alpha dims both colours equally.
                Box(
                    modifier = Modifier
                        .padding(horizontal = AppPaddings.small)
                        .background(
                            brush = SolidColor(color.value),
                            shape = RoundedCornerShape(AppDimens.dotSize),
                            alpha = 0.5f
                        )
                        .size(AppDimens.dotSize)
                )
            }
        }

        Spacer(modifier = Modifier.height(AppPaddings.large))

        Column(
            modifier = Modifier.padding(horizontal = AppPaddings.medium)
        ) {
            // The current page index is passed as labelRes, and the index the button reports on
            // click is forwarded unchanged to onIndexChanged.
            PrimaryButtonContent(
                sheet = sheet,
                labelRes = pagerState.currentPage,
                onClick = {
                    onIndexChanged(it)
                }
            )

            // The button animates in and out as visible changes, and its content gets the
            // AnimatedVisibilityScope that AnimatedVisibilityContent needs as its receiver.
            androidx.compose.animation.AnimatedVisibility(visible = visible) {
                AnimatedVisibilityContent(onRetry = onDismiss)
            }
        }
    }
}

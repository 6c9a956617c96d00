package ru.sylavan.app.presentation.stores.storeslist.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composable
import n1.d_2
import shapes.Shapes
import app.ui.compose.sizedSpacer
import app.theme.AppPaddings
import app.theme.AppThemeLocal

// Full-width separator row of the stores list
@Composable
fun StoresListItemComposableLambda() {
    // One-dp spacer, sized along the first axis by AppPaddings.dividerSize, filled light grey with
    // a plain shape so the divider has square corners.
    SpacerHelper.Spacer1DpHeight(
        modifier =
            g_2
                .c(g_2.a, AppPaddings.dividerSize)
                .background(AppThemeLocal.AppColorsKey.current.primaryBgLightGrey, Shapes.plain),
    )
}

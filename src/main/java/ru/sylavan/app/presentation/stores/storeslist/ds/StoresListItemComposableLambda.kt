package ru.sylavan.app.presentation.stores.storeslist.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.theme.AppPaddings
import app.theme.AppThemeLocal

// Full-width separator row of the stores list
@Composable
fun StoresListItemComposableLambda() {
    // Full-width spacer of AppPaddings.dividerSize height, filled light grey with a plain shape so
    // the divider has square corners.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(AppPaddings.dividerSize)
            .background(AppThemeLocal.AppColorsKey.current.primaryBgLightGrey, RectangleShape),
    )
}

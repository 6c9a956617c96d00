/*
 * The composable entry for the fragment's screen calls ShoppingListScreen with a modifier that
 * paints the theme's primaryLvl1 color and clips to the app's bottomSheet shape.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import theme.LocalAppShapes as AppShapesLocal
import app.theme.AppThemeLocal

internal class ShoppingListScreenContent(
    private val fragment: ShoppingListMainFragmentDS
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // Order matters: background is applied before clip, so the painted fill is not clipped to
        // the bottom sheet shape, while the content drawn after it is.
        fragment.ShoppingListScreen(
            modifier = Modifier
                .background(
                    color = AppThemeLocal.AppColorsKey.current.primaryLvl1,
                    shape = RectangleShape
                ).clip(AppShapesLocal.current.bottomSheet),
        )
    }
}

package ru.sylavan.app.presentation.main.shoppinglist.cart

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import kotlin.jvm.functions.Function2
import theme.LocalAppShapes as AppShapesLocal
import app.theme.AppThemeLocal

internal class ShoppingListScreenContent(
    private val fragment: ShoppingListMainFragmentDS
) : Function2<Composer, Int, Unit> {
    /**
     * Draws the fragment's screen with the theme's primary level-one background and bottom sheet
     * clip.
     */
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (changed and 0x000b != 0x0002 || !composer.skipping) {
            fragment.ShoppingListScreen(
                modifier = Modifier
                    .background(
                        color = composer.consume(AppThemeLocal.AppColorsKey).primaryLvl1,
                        shape = RectangleShape
                    ).clip(composer.consume(AppShapesLocal.AppShapesKey).bottomSheet),
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/*
 * Builds the design-system catalog's entry menu. DSHomeScreen stacks one HomeItem card per section
 * in a padded, vertically scrolling column. Each card's click hands a fixed DsScreens value to
 * onNavigate. These composables hold no state, and cards appear in the order they are called.
 */
package ru.sylavan.app.designsystem

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.theme.AppPaddings
import app.theme.AppDimens
import theme.AppTheme
import app.theme.AppThemeLocal

@Composable
fun DSHomeScreen(onNavigate: (DsScreens) -> Unit) {
    AppTheme(false) {
        // Padding comes before verticalScroll, so the inset stays fixed around the viewport and
        // does not scroll with the cards.
        Column(Modifier.padding(AppPaddings.regular).verticalScroll(rememberScrollState())) {
            // Each row pairs a display label with one DsScreens value, and only the enum value
            // reaches onNavigate.
            HomeItem("Цвета") { onNavigate(DsScreens.Colors) }
            HomeItem("Типографика") { onNavigate(DsScreens.Typography) }
            HomeItem("Тени") { onNavigate(DsScreens.Shadows) }
            HomeItem("Badges") { onNavigate(DsScreens.Badges) }
            HomeItem("Buttons") { onNavigate(DsScreens.Buttons) }
            HomeItem("Cards Blocks") { onNavigate(DsScreens.CardBlocks) }
            HomeItem("List items") { onNavigate(DsScreens.ListItems) }
            HomeItem("Textfields") { onNavigate(DsScreens.Textfields) }
            HomeItem("NavigationTop") { onNavigate(DsScreens.NavigationTop) }
            HomeItem("NavigationBottom") { onNavigate(DsScreens.NavigationBottom) }
            HomeItem("Snacks") { onNavigate(DsScreens.Snacks) }
            HomeItem("FullScreenEvents") { onNavigate(DsScreens.FullScreenEvents) }
            HomeItem("Disclaimers") { onNavigate(DsScreens.Disclaimers) }
            HomeItem("Modal Sheets") { onNavigate(DsScreens.ModalSheets) }
            HomeItem("Modules") { onNavigate(DsScreens.Modules) }
            HomeItem("Inputs") { onNavigate(DsScreens.Inputs) }
        }
    }
}


/**
 * The Text background is applied after its start padding, so the secondarySoftPink fill begins at
 * the regular inset, not at the card edge.
 */
@Composable
fun HomeItem(title: String, onClick: () -> Unit) {
    // Height is set before padding, so the cardInset margin sits inside homeItemHeight. Because
    // clickable follows that padding, taps register only on the inner area.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(AppDimens.homeItemHeight)
            .padding(PaddingValues(AppPaddings.cardInset))
            .clickable { onClick() },
        content = {
            Text(
                title,
                modifier = Modifier
                    .padding(PaddingValues(start = AppPaddings.regular))
                    .background(AppThemeLocal.AppColorsKey.current.secondarySoftPink, RectangleShape)
                    .fillMaxWidth(),
                style = AppThemeLocal.AppTypographyKey.current.titleH3,
            )
        }
    )
}

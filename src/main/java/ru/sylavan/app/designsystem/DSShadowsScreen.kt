/*
 * Shows three fixed-size cards side by side, each decorated through showGShadow with a different
 * ShadowType, so the Hard, Medium and Light variants can be compared. CardShadowItem builds one
 * captioned card, and DSShadowsScreen lays out a back button and a row of three such cards over a
 * background picked from the system dark-mode setting. GIconBtnPreview renders that screen with a
 * no-op back action.
 */
package ru.sylavan.app.designsystem

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.compose.ShadowType
import app.ui.compose.showGShadow
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.AppTheme

/**
 * Draws a caption above a card sized by AppDimens.shadowCardSize. The card's content block is
 * empty, so only its size, shadow and background are visible.
 */
@Composable
fun CardShadowItem(
    title: String,
    shadowType: ShadowType,
) {
    Column(
        modifier = Modifier.wrapContentSize(),
        verticalArrangement = Arrangement.Center
    ) {
        Text(text = title)
        Spacer(modifier = Modifier.height(AppPaddings.itemGap))
        // size comes first in the modifier chain, so showGShadow and background both act on the
        // same fixed card bounds.
        Card(
            modifier = Modifier
                .size(AppDimens.shadowCardSize)
                .showGShadow(shadowType)
                .background(AppTheme.colors.cardBackground)
        ) { }
    }
}

@Composable
fun DSShadowsScreen(onBackClick: () -> Unit) {
    AppTheme(false) {
        // The colour follows isSystemInDarkTheme rather than the argument passed to AppTheme, so
        // it changes with the device setting even though AppTheme(false) is always used.
        val color = if (isSystemInDarkTheme()) {
            Color(0xFF404040)
        } else {
            Color(0xFFE1E1E1)
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(color)
        ) {
            Spacer(modifier = Modifier.height(AppPaddings.screenTop))
            IconButton(onClick = onBackClick) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
            Spacer(modifier = Modifier.height(AppPaddings.itemGap))
            // SpaceBetween distributes the width left over after the three cards and two spacers.
            // The fixed-width spacers still keep at least AppPaddings.itemGap between neighbouring
            // cards when no extra width remains.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                CardShadowItem("Hard Shadow", ShadowType.Hard)
                Spacer(modifier = Modifier.width(AppPaddings.itemGap))
                CardShadowItem("Medium Shadow", ShadowType.Medium)
                Spacer(modifier = Modifier.width(AppPaddings.itemGap))
                CardShadowItem("Light Shadow", ShadowType.Light)
            }
        }
    }
}

/**
 * Wraps DSShadowsScreen with an empty back callback, so AppTheme(false) is entered twice: here and
 * again inside the screen.
 */
@Composable
fun GIconBtnPreview() {
    AppTheme(false) {
        DSShadowsScreen(onBackClick = {})
    }
}

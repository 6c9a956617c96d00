/*
 * Draws the cart's top bar: a fixed spacer, then a row with the title on the left and a "clear"
 * text action on the right. Tapping the action runs onClearAllClick. The row is the only part that
 * receives the caller's modifier. The action carries a tag built from "action_btn" and testTag, so
 * tests can locate it. A preview renders the header inside AppTheme with a sample title and an
 * empty click handler.
 */
@file:JvmName("CartHeaderKt")

package ru.sylavan.app.presentation.main.shoppinglist.cart.ds.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.AppTheme
import app.theme.AppThemeLocal
import theme.LocalAppShapes
import app.theme.LocalAppTheme
import app.ui.compose.VerticalSpacer
import app.ui.compose.withIndexedTag
import ru.sylavan.app.R

@Composable
fun CartHeader(
    modifier: Modifier = Modifier,
    testTag: String = "cart_header",
    title: String,
    onClearAllClick: () -> Unit,
) {
    val textThemeStyles = LocalAppTheme.current
    val colors = AppThemeLocal.current
    val shapes = LocalAppShapes.current
    Column() {
        VerticalSpacer(height = AppDimens.topSpacer)
        // The caller's modifier goes on this row, not on the Column, so the spacer above it is
        // unaffected by caller padding or sizing.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = AppPaddings.content, vertical = AppPaddings.headerVertical),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                title,
                color = colors.primaryBlack,
                style = textThemeStyles.bodyB1,
            )
            Text(
                stringResource(id = R.string.clear),
                modifier = Modifier
                    .clip(shapes.button)
                    .withIndexedTag("action_btn", testTag)
                    .clickable {
                        onClearAllClick.invoke()
                    },
                color = colors.regularOrange,
                style = textThemeStyles.bodyB2,
            )
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun CartHeaderPreview() {
    AppTheme {
        // The empty lambda means tapping clear in the preview does nothing.
        CartHeader(title = "Моя корзина", onClearAllClick = {})
    }
}

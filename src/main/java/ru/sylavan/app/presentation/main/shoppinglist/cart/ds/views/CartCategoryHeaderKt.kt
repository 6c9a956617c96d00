/*
 * Two composable section headers that draw a titleH3 title and an optional full-width light-grey
 * divider. Both read text styles from LocalAppTheme and colours from AppThemeLocal. They differ in
 * layout: the cart version puts the divider below the title and pads only vertically, while the
 * shopping-list version puts the divider above and pads all four sides. In both, the caller's
 * modifier styles the Text rather than the Column.
 */
@file:JvmName("CartCategoryHeaderKt")

package ru.sylavan.app.presentation.main.shoppinglist.cart.ds.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppPaddings
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme

@Composable
fun CartCategoryHeader(
    text: String,
    modifier: Modifier = Modifier,
    showDivider: Boolean = true,
) {
    val textThemeStyles = LocalAppTheme.current
    val colors = AppThemeLocal.current
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // The caller's modifier comes first, so the padding is added after whatever the caller
        // set, and it shapes only the title, not the divider.
        Text(
            text,
            modifier
                .padding(top = AppPaddings.headerTop, bottom = AppPaddings.content),
            color = colors.primaryBlack,
            style = textThemeStyles.titleH3,
        )
        // Drawn after the title, so the line closes off the header from the items below it;
        // passing false leaves only the padded title.
        if (showDivider) {
            HorizontalDivider(
                Modifier.fillMaxWidth(),
                color = colors.primaryLightGrey
            )
        }
    }
}

@Composable
fun ShoppingListCategoryHeader(
    text: String,
    modifier: Modifier = Modifier,
    showDivider: Boolean = true,
) {
    val textThemeStyles = LocalAppTheme.current
    val colors = AppThemeLocal.current
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // In this variant the divider comes first, so it separates this section from the one above
        // rather than from its own items.
        if (showDivider) {
            HorizontalDivider(
                Modifier.fillMaxWidth(),
                color = colors.primaryLightGrey
            )
        }
        // Unlike CartCategoryHeader, start and end padding are applied here, so the title is inset
        // horizontally while the divider above still spans the full width.
        Text(
            text,
            modifier
                .padding(
                    start = AppPaddings.content,
                    top = AppPaddings.headerTop,
                    bottom = AppPaddings.content,
                    end = AppPaddings.content
                ),
            color = colors.primaryBlack,
            style = textThemeStyles.titleH3,
        )
    }
}

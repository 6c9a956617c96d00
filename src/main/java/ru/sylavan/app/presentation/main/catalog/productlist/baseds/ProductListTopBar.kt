/*
 * Renders the header of a product list screen: an optional search toolbar supplied by the caller,
 * the category title, either a products count line or a shimmering placeholder, and a clickable
 * disclaimer banner. It holds no state of its own; the boolean flags decide what is shown, and a
 * clicked disclaimer is passed back through onDisclaimerClick.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import theme.appColors
import theme.appTypography
import effects.shimmerEffect
import app.infobanner.TitledInfo
import ru.sylavan.app.presentation.model.DisclaimerUiModel
import app.theme.AppDimens
import theme.AppTheme
import app.ui.compose.VerticalSpacer
import app.ui.compose.withTestTag

/**
 * The toolbar slot is invoked only when showSearchToolbar is true, and isCompact defaults to
 * false, so the real count is shown unless the caller asks otherwise.
 */
@Composable
fun ProductListTopBar(
    modifier: Modifier = Modifier,
    productListSearchToolbar: @Composable () -> Unit,
    isSearching: Boolean,
    categoryName: String,
    productsCountText: String,
    disclaimer: DisclaimerUiModel?,
    onDisclaimerClick: (DisclaimerUiModel) -> Unit,
    showSearchToolbar: Boolean,
    showDisclaimer: Boolean,
    isCompact: Boolean = false
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = appColors().background,
                shape = RectangleShape
            )
    ) {
        // The inner column groups the toolbar, title and count so the trailing spacer follows
        // them, while the disclaimer sits below it in the outer column.
        Column(
            Modifier
                .fillMaxWidth()
                .background(
                    color = appColors().background,
                    shape = RectangleShape
                )
        ) {
            if (showSearchToolbar) productListSearchToolbar()
            // While searching, the title and count are hidden and only the toolbar and the bottom
            // spacer remain.
            if (!isSearching) {
                // The gap above the title is added only when a toolbar was drawn, so a screen
                // without one starts directly with the title.
                if (showSearchToolbar) VerticalSpacer(AppDimens.large)
                Text(
                    text = categoryName,
                    modifier = Modifier
                        .padding(horizontal = AppDimens.medium)
                        .fillMaxWidth()
                        .withTestTag("textView_categoryName"),
                    color = appColors().primary,
                    style = appTypography().title
                )

                // Placeholder shown instead of the products count in compact mode
                if (isCompact) {
                    Box(
                        modifier = Modifier
                            .padding(horizontal = AppDimens.medium)
                            .padding(top = AppDimens.small)
                            .size(AppDimens.placeholderWidth, AppDimens.placeholderHeight)
                            .clip(RoundedCornerShape(AppDimens.placeholderCornerRadius))
                            .shimmerEffect()
                    )
                }

                // An empty count string draws nothing, so with isCompact false and
                // productsCountText "" the title is followed straight by the spacer.
                if (!isCompact && productsCountText.isNotEmpty()) {
                    Text(
                        text = productsCountText,
                        modifier = Modifier
                            .padding(horizontal = AppDimens.medium)
                            .padding(top = AppDimens.small)
                            .fillMaxWidth(),
                        color = appColors().secondary,
                        style = appTypography().caption
                    )
                }

            }
            VerticalSpacer(AppDimens.large)
        }
        val disclaimerText = disclaimer?.text.orEmpty()
        // The banner appears only when all four conditions hold; with showDisclaimer true but
        // isCompact true it stays hidden, just as the count gives way to the placeholder above.
        if (disclaimer != null && disclaimer.hasText() && showDisclaimer && !isCompact) {
            TitledInfo(
                modifier = Modifier
                    .padding(horizontal = AppDimens.medium)
                    .padding(top = AppDimens.large)
                    .clickable { onDisclaimerClick(disclaimer) }
                    .withTestTag("newDisclaimerView"),
                title = disclaimerText
            )
        }
    }
}

/**
 * The preview leaves isCompact at its default false, so it shows the count text and the disclaimer
 * banner under a toolbar slot that draws nothing.
 */
@Preview
@Composable
private fun ProductListTopBarPreview() = AppTheme(false) {
    ProductListTopBar(
        productListSearchToolbar = {},
        isSearching = false,
        categoryName = "Category",
        productsCountText = "Products count",
        disclaimer = DisclaimerUiModel(
            link = "",
            url = null,
            text = "Disclaimer"
        ),
        onDisclaimerClick = {},
        showSearchToolbar = true,
        showDisclaimer = true
    )
}

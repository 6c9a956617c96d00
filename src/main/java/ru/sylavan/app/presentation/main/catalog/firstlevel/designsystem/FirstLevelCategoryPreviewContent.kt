/*
 * Renders a preview of one category cell with sample data and no-op callbacks. The sample includes
 * an advertising marking, so the marking badge is drawn.
 */
package ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.sylavan.app.data.model.response.TitleColor
import ru.sylavan.app.domain.model.CatalogUIConfigDomain
import ru.sylavan.app.domain.model.Colspan
import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.CategoryRowItem
import ru.sylavan.app.presentation.main.catalog.productlist.ProductListParameters

import theme.AppTheme

@Preview
@Composable
private fun FirstLevelCategoryPreview() {
    AppTheme(false) {
        // Preview runs under inspection mode, so the imageUrl "1" is never loaded: the bundled
        // drawable is shown and the placeholder branch is skipped. Both title colours are Black,
        // so the title is black whatever themeMode 0 selects.
        FirstLevelCategory(
            data = CategoryRowItem(
                name = "Акции",
                imageUrl = "1",

                categoryId = "1",
                bannerId = "1",
                colspan = Colspan.STANDART,
                linkType = ProductListParameters.LinkType.SEARCH_TYPE,
                advertisingMarking = BannerAdvertisingMarkingBusinessEntity(
                    description = "description",
                    advertiser = "advertiser",
                    erid = "erid",
                    bannerId = "bannerId",
                    analyticParams = null
                ),
                analyticParams = null
            ),
            onCellClick = {},
            onAdvertisingClick = {},
            onBannerTick = { _, _, _ -> },
            uiConfig = CatalogUIConfigDomain(
                lightThemeTitleColor = TitleColor.Black,
                darkThemeTitleColor = TitleColor.Black
            ),
            themeMode = 0,
            position = 1
        )
    }
}

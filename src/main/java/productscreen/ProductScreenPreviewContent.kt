/*
 * Builds a fully populated sample ProductUIState and renders the product screen from
 * ProductFragmentDS with it, for previews. Only the injected data and badgesState come from
 * outside. Everything else is fixed sample text, prices, attributes, info items and carousels
 * built inline. The screen gets an empty side-effect flow, no loading flag and no error. Every
 * callback is an empty lambda, a lambda returning 0, or one of the shared listener objects, and
 * carouselIndex is 0.
 */
package productscreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.emptyFlow
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttribute
import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttributeSelection
import ru.sylavan.app.data.model.response.secondlevel.FoodEnergy
import ru.sylavan.app.data.model.response.secondlevel.PriceRepresentation
import ru.sylavan.app.data.model.response.secondlevel.SellConditionType
import ru.sylavan.app.data.model.response.secondlevel.SpecialColor
import ru.sylavan.app.data.model.response.secondlevel.Style
import ru.sylavan.app.domain.model.Offer
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.model.DisclaimerUiModel
import ru.sylavan.app.presentation.product.info.ds.ProductAttributeUI
import ru.sylavan.app.presentation.product.root.adapter.CarouselEntityWithCacheData
import ru.sylavan.app.presentation.product.root.designsystem.ProductFragmentDS
import ru.sylavan.app.presentation.product.root.designsystem.ProductUIState
import ru.sylavan.app.presentation.product.root.ds.additionalinfo.AdditionalInfoDataItem
import ru.sylavan.app.presentation.product.root.ds.badges.BadgesUiState
import ru.sylavan.app.presentation.product.root.designsystem.getMock

/**
 * Holds the ProductFragmentDS that provides ProductScreen, the product data placed into the state,
 * and the badges state. Each is passed on unchanged.
 */
internal class ProductScreenPreviewContent(
    private val dataSource: ProductFragmentDS,
    private val data: ProductEntityWithBadgeCacheData,
    private val badgesState: BadgesUiState
) {
    /**
     * Must run in composition because the state's last argument is resolved with stringResource
     * and ProductScreen is itself composable.
     */
    @Composable
    operator fun invoke() {
        // This carousel list is built up front and passed as a later constructor argument. A
        // second inline list fills an earlier slot and differs in its first number (5 versus 4)
        // and sixth number (2 versus 1). Because both lists take their content from getMock(),
        // those numbers are what tell the two carousel areas apart.
        val carousels = persistentListOf(
            CarouselEntityWithCacheData(
                4,
                "carouselEntity.name",
                "deeplink",
                "categoryId",
                getMock(),
                1,
                900
            )
        )
        // The arguments are positional, so their order must follow the ProductUIState constructor.
        // Reordering its parameters would move values into other fields or fail to compile. The
        // price uses a crossed special style with the amounts 111222 and 222233333 in red. Each
        // assortment attribute marks a different option as selected: the third in the first
        // attribute and the first in the second. The info items cover a charity condition with no
        // offer type and a promotion with a chips offer. Nothing here is remembered, so the state
        // is rebuilt on every recomposition.
        val uiState = ProductUIState(
            DisclaimerUiModel("123", "sdf", "sdf"),
            true,
            true,
            true,
            "Туалетная бумага Zewa Плюс Ромашка 2 слоя, 12 рулонов",
            "1 шт. ~0,7 кг",
            "unitPriceText",
            persistentListOf(),
            PriceRepresentation(
                Style.SPECIAL_REGULAR_CROSSED,
                111222,
                222233333,
                SpecialColor.RED

            ),
            persistentListOf(
                AssortmentAttribute(
                    "", "name", listOf(
                        AssortmentAttributeSelection("attributeName", false, false, ""),
                        AssortmentAttributeSelection("attributeName2", false, false, ""),
                        AssortmentAttributeSelection("attributeName3", true, false, "")
                    ), true
                ),
                AssortmentAttribute(
                    "1",
                    "name",
                    listOf(
                        AssortmentAttributeSelection("attributeName", true, false, ""),
                        AssortmentAttributeSelection("attributeName2", false, false, ""),
                        AssortmentAttributeSelection("attributeName3123", false, false, "")
                    ), true
                )
            ),
            persistentListOf(
                AdditionalInfoDataItem(
                    "ABC",
                    SellConditionType.CHARITY,
                    null,
                    "ACVXV",
                ),
                AdditionalInfoDataItem(
                    "ABC2",
                    SellConditionType.PROMOTION,
                    Offer.Type.CHIPS,
                    "ACVXV",
                )
            ),
            "Категория",
            "1",
            true,
            "Ряд1",
            "Брэнд",
            true,
            FoodEnergy(
                "155ккал",
                "10г",
                "10г",
                "10г"
            ),
            persistentListOf(
                ProductAttributeUI("", "name", persistentListOf("value"), true),
                ProductAttributeUI("", "name2", persistentListOf("value2"), true)
            ),
            false,
            data,
            persistentListOf("it.lowSrc1", "it.lowSrc2"),
            0,
            badgesState,
            persistentListOf(
                CarouselEntityWithCacheData(
                    5,
                    "carouselEntity.name",
                    "deeplink",
                    "categoryId",
                    getMock(),
                    2,
                    900
                )
            ),
            carousels,
            "Какие-то",
            "Условия покупки",
            true,
            "informationText",
            "weight-by-piece",
            persistentListOf(),
            stringResource(id = R.string.goods_not_available)

            )
        // Every handler gets a no-op, so interacting with the preview triggers nothing.
        dataSource.ProductScreen(
            onNavigate = {},
            sideEffect = emptyFlow(),
            isLoading = false,
            error = null,
            uiState = uiState,
            onProductClick = {},
            onRefresh = {},
            onShowAllClick = {},
            onAttributeSelected = { _, _ -> },
            onAdditionalInfoClick = {},
            onFavoriteClick = {},
            onCategoryClick = {},
            onWhereToFindClick = {},
            onBrandClick = {},
            onAvailabilityClick = {},
            onShareClick = {},
            onQuantityChange = BadgeQuantityChangeListener,
            onShowPicker = BadgeStateChangeListener,
            onCarouselFavoriteClick = WishlistAnalyticsListener,
            onSalesConditionsClick = {},
            onCarouselQuantityChange = { _, _, _, _, _ -> },
            onShowCarouselPicker = BadgeStateChangeListener,
            onImagesClick = {},
            onShowAllCarouselClick = { _, _ -> },
            onTapeView = {},
            onCalvoRiaClick = {},
            onImageIndexChanged = {},
            onCopyName = {},
            onBannerTick = { _, _, _ -> },
            carouselIndex = 0,
            onCarouselScrolling = { _, _ -> },
            getCarouselProgress = { 0 },
        )
    }
}

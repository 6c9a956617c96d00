/*
 * Lays out one row of a two-column product grid inside a lazy list, with two product cards side by
 * side at equal widths and, once measured, equal heights. Each cell's Box reports its height
 * through onSizeChanged into its own remembered state. When both heights exist, resultCellSize
 * holds the larger one and heightModifier pins both Boxes and their cards to it. Both cells build
 * badge state with the same styling and pass the same callbacks to ShortProductComposable2.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import theme.appTypography
import app.ui.compose.HorizontalSpacer
import app.ui.compose.conditionalNonNull
import kotlin.math.max
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.presentation.adapter.delegation.view.type.CellWidthType
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.product.root.designsystem.ContextDependableData
import ru.sylavan.app.presentation.product.root.ds.badges.rememberBadgeState
import ru.sylavan.app.presentation.product.root.ds.carousel.ShortProductComposable2
import ru.sylavan.app.presentation.product.root.ds.carousel.getCarouselBadgeSize
import app.theme.AppDimens
import app.theme.AppPaddings

@Composable
fun LazyItemScope.TwoCells(
    modifier: Modifier = Modifier,
    firstItem: ProductEntityWithBadgeCacheData,
    secondItem: ProductEntityWithBadgeCacheData?,
    onFavoriteClick: (ProductEntityWithBadgeCacheData) -> Unit,
    onItemClick: (ProductEntity) -> Unit,
    isEnabled: Boolean,
    productLimitEventListener: () -> Unit,
    productQuantityListener: (ProductEntityWithBadgeCacheData, Boolean, Double, ChangeQuantityVariant) -> Unit,
    showPickerEventListener: (ProductEntityWithBadgeCacheData, Boolean) -> Unit,
    checkAdult: ((IsAdultSpecified, () -> Unit) -> Boolean)?,
) {
    // Raw pixel heights reported by each cell; null until that cell has been laid out once. They
    // are never reset, so a cell whose content later grows or shrinks keeps the height resolved
    // first.
    val firstSize = remember { mutableStateOf<Int?>(null) }
    val secondSize = remember { mutableStateOf<Int?>(null) }
    // Both cells take the taller of their measured heights once both are known
    val resultCellSize = remember(firstSize.value, secondSize.value) {
        derivedStateOf {
            val firstSizeVal = firstSize.value
            val secondSizeVal = secondSize.value

            if (firstSizeVal != null && secondSizeVal != null) {
                max(firstSizeVal, secondSizeVal)
            } else {
                null
            }
        }
    }

    // Density is needed to turn the pixel height from onSizeChanged into dp for the height
    // modifier. At density 2.0, 420 px becomes 210.dp.
    val density = LocalDensity.current
    // Computed once per composition and shared by both cells' badge configuration.
    val badgeSize = getCarouselBadgeSize()

    // Empty until the shared height exists, so the first layout pass measures each cell at its
    // natural height. Afterwards it applies the shared height to the first Box and is also passed
    // into both product cards.
    val heightModifier = Modifier.conditionalNonNull {
        resultCellSize.value?.let {
            height(with(density) { it.toDp() })
        }
    }

    Row(
        modifier = modifier
            .fillMaxWidth(),
    ) {
        // weight(1f) on both Boxes splits the row width equally, minus the spacer between them.
        Box(
            modifier = Modifier
                .weight(1f)
                .onSizeChanged {
                    // Only records while the shared height is unresolved. Once both cells are
                    // pinned to the maximum, their reported size equals that pinned height.
                    // Writing it back would only rebuild resultCellSize without changing the row.
                    if (resultCellSize.value == null) {
                        firstSize.value = it.height
                    }
                }
                .then(heightModifier),
            contentAlignment = Alignment.TopStart,
        ) {
            // Badge state for the first product comes from its badges, promotions and cached badge
            // data. The ContextDependableData styling is identical to the second cell's, so both
            // cells render badges alike.
            val badgesUiState = rememberBadgeState(
                badges = firstItem.item.badges,
                primaryPromotionList = firstItem.item.promotions,
                badgesInfoMap = firstItem.cacheData,
                contextDependableData = ContextDependableData(
                    "",
                    appTypography().badgeText,
                    appTypography().badgeText,
                    appTypography().badgeText,
                    appTypography().badgeText,
                    badgeSize,
                    Modifier.padding(horizontal = AppPaddings.horizontal),
                    RoundedCornerShape(AppDimens.cornerRadius),
                    Modifier.padding(horizontal = AppPaddings.horizontal),
                    RoundedCornerShape(AppDimens.innerCornerRadius),
                    Modifier.padding(horizontal = AppPaddings.horizontal),
                    Modifier.padding(start = AppPaddings.horizontal, end = AppPaddings.horizontal),
                    RoundedCornerShape(AppDimens.innerCornerRadius),
                    AppDimens.spacing,
                    RoundedCornerShape(AppDimens.cornerRadius),
                ),
            )

            // The boolean before activeText tells the card whether the shared height has been
            // resolved yet.
            ShortProductComposable2(
                heightModifier,
                firstItem,
                true,
                CellWidthType.HALF_SCREEN_GRID_CELL,
                onFavoriteClick,
                onItemClick,
                isEnabled,
                productLimitEventListener,
                productQuantityListener,
                showPickerEventListener,
                badgesUiState,
                resultCellSize.value != null,
                firstItem.activeText,
                checkAdult,
            )
        }

        // Gap between the two equal-weight cells.
        HorizontalSpacer(AppPaddings.cellSpacing)

        Box(
            modifier = Modifier
                .weight(1f)
                .onSizeChanged {
                    // Same guard as the first cell. When secondItem is null this Box is empty but
                    // still reports a measured height. That lets resultCellSize resolve, and then
                    // the first cell keeps its own natural height.
                    if (resultCellSize.value == null) {
                        secondSize.value = it.height
                    }
                }
                .conditionalNonNull {
                    // Builds the same conditional height as heightModifier inline instead of
                    // reusing it. Both Boxes therefore get the identical pinned height.
                    resultCellSize.value?.let {
                        height(with(density) { it.toDp() })
                    }
                },
            contentAlignment = Alignment.TopStart,
        ) {
            // A missing second product leaves the right half of the row blank while keeping the
            // left cell at half width.
            secondItem?.let {
                val badgesUiState = rememberBadgeState(
                    badges = secondItem.item.badges,
                    primaryPromotionList = secondItem.item.promotions,
                    badgesInfoMap = secondItem.cacheData,
                    contextDependableData = ContextDependableData(
                        "",
                        appTypography().badgeText,
                        appTypography().badgeText,
                        appTypography().badgeText,
                        appTypography().badgeText,
                        badgeSize,
                        Modifier.padding(horizontal = AppPaddings.horizontal),
                        RoundedCornerShape(AppDimens.cornerRadius),
                        Modifier.padding(horizontal = AppPaddings.horizontal),
                        RoundedCornerShape(AppDimens.innerCornerRadius),
                        Modifier.padding(horizontal = AppPaddings.horizontal),
                        Modifier.padding(start = AppPaddings.horizontal, end = AppPaddings.horizontal),
                        RoundedCornerShape(AppDimens.innerCornerRadius),
                        AppDimens.spacing,
                        RoundedCornerShape(AppDimens.cornerRadius),
                    ),
                )
                // Receives the same heightModifier as the first card, so both cards inside the row
                // are sized to the shared maximum.
                ShortProductComposable2(
                    heightModifier,
                    secondItem,
                    true,
                    CellWidthType.HALF_SCREEN_GRID_CELL,
                    onFavoriteClick,
                    onItemClick,
                    isEnabled,
                    productLimitEventListener,
                    productQuantityListener,
                    showPickerEventListener,
                    badgesUiState,
                    resultCellSize.value != null,
                    secondItem.activeText,
                    checkAdult,
                )
            }
        }
    }
}

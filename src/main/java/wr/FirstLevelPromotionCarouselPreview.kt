/*
 * Shows the promotion carousel with fixed sample data and the three no-op callbacks, so it renders
 * without real handlers; only the banner entity comes from the caller.
 */
package wr

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf
import ru.sylavan.app.data.model.response.TitleColor
import ru.sylavan.app.domain.model.CatalogUIConfigDomain
import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity
import ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem.FirstLevelPromotionCarousel
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.FirstLevelRowDS
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.Promotion
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.PromotionType

@Composable
fun FirstLevelPromotionCarouselPreview(
    entity: BannerAdvertisingMarkingBusinessEntity,
) {
  val color = TitleColor.Black
  // The same TitleColor is used for both config arguments.
  val domain = CatalogUIConfigDomain(color, color)
  val type = PromotionType.COMMERCIAL
  // Two commercial promotions with ids 11 and 12, empty text fields and the same caller entity.
  val items = persistentListOf(
    Promotion("11", "", "", "", "", type, entity),
    Promotion("12", "", "", "", "", type, entity),
  )
  // A fresh lazy list state is remembered here, and index 0 is passed.
  FirstLevelPromotionCarousel(
    data = FirstLevelRowDS.PromoTape("1", domain, 0, items),
    onCellClick = PromotionIgnoreLambda.INSTANCE,
    onAdvertisingClick = BannerIgnoreLambda.INSTANCE,
    state = rememberLazyListState(),
    onBannerTick = PromotionPositionIgnoreLambda.INSTANCE,
    index = 0,
  )
}

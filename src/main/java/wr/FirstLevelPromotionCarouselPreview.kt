package wr

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.data.model.response.TitleColor
import ru.sylavan.app.domain.model.CatalogUIConfigDomain
import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity
import ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem.FirstLevelPromotionCarouselKt
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.FirstLevelRowDS
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.Promotion
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.PromotionType

/**
 * Preview of the promotion carousel built from fixed sample data and no-op handlers.
 */
class FirstLevelPromotionCarouselPreview(
    @JvmField val entity: BannerAdvertisingMarkingBusinessEntity,
) : Lambda<Any?>(2), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
  override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
    val composer = composerArg as androidx.compose.runtime.Composer
    // Bits 0xb equal to 2 means nothing changed, so the body may be skipped.
    if (((changedArg as Number).toInt() and 0xb) == 2 && composer.k()) {
      composer.E()
    } else {
      val color = TitleColor.Black
      val domain = CatalogUIConfigDomain(color, color)
      val type = PromotionType.COMMERCIAL
      val entity = this.entity
      // Two sample promotions with distinct ids, so items built from them keep separate
      // identities.
      val promotions = arrayOf(
        Promotion("11", "", "", "", "", type, entity, null, 128, null),
        Promotion("12", "", "", "", "", type, entity, null, 128, null),
      )
      val items = bk.a_2.a(*promotions)
      // The constant flags and the defaults mask of 1 are tied to this argument order; if
      // parameters are added or reordered they must be recomputed.
      FirstLevelPromotionCarouselKt.FirstLevelPromotionCarousel(
        null,
        FirstLevelRowDS.PromoTape("1", domain, 0, items),
        PromotionIgnoreLambda.INSTANCE,
        BannerIgnoreLambda.INSTANCE,
        n1.l0_2.a(composer),
        PromotionPositionIgnoreLambda.INSTANCE,
        0,
        composer,
        1772992,
        1,
      )
    }
    return kotlin.Unit.a
  }
}

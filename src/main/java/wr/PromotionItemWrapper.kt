/*
 * Stores every argument of one PromotionUIItem call, so a two-argument function given only a
 * Composer can repeat that call. Each invoke casts the Composer and ignores the incoming flags
 * apart from their cast. It then forwards the six stored values, the Composer, the adjusted
 * changed word and defaults to the carousel file's access method.
 */
package wr

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity
import ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem.FirstLevelPromotionCarouselKt
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.Promotion

class PromotionItemWrapper(
    @JvmField val modifier: Modifier,
    @JvmField val promotion: Promotion,
    @JvmField val onClick: kotlin.jvm.functions.Function0<kotlin.Unit>,
    @JvmField val onBannerClick: kotlin.jvm.functions.Function1<BannerAdvertisingMarkingBusinessEntity, kotlin.Unit>,
    @JvmField val onPositionChange: kotlin.jvm.functions.Function3<Int, Promotion, Float, kotlin.Unit>,
    @JvmField val index: Int,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
) : Lambda<Any?>(2), kotlin.jvm.functions.Function2<Any?, Any?, Any?>
{
  override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
    val composer = composerArg as androidx.compose.runtime.Composer
    (changedArg as Number).toInt()
    // Bit 0 of the stored changed word is set before h2.p2_2.i (for example, 0x30 becomes 0x31);
    // defaults is passed on unchanged.
    val updatedChanged = h2.p2_2.i(changed or 1)
    val defaults = this.defaults
    FirstLevelPromotionCarouselKt.`_access$PromotionUIItem`(
        modifier, promotion, onClick, onBannerClick,
        onPositionChange, index, composer, updatedChanged,
        defaults
    )
    return kotlin.Unit.a
  }
}

package wr

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.imageloading.ImageComposeKt
import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.Promotion
import ru.sylavan.designsystem.ui.watchdog.WatchdogKt

/**
 * Content of one promotion card: an image box, an optional ad marking and a position watchdog.
 */
class PromotionItemContent(
    @JvmField val promotion: Promotion,
    @JvmField val index: Int,
    @JvmField val changed: Int,
    @JvmField val onBannerClick: kotlin.jvm.functions.Function1<BannerAdvertisingMarkingBusinessEntity, kotlin.Unit>,
    @JvmField val onPositionChange: kotlin.jvm.functions.Function3<Int, Promotion, Float, kotlin.Unit>,
) : Lambda<Any?>(2), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
  override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
    val composer = composerArg as androidx.compose.runtime.Composer
    if (((changedArg as Number).toInt() and 0xb) == 2 && composer.k()) {
      composer.E()
    } else {
      val fillModifier = androidx.compose.foundation.layout.g_2.c
      val measurePolicy = m1.h_2.e(u2.b_2.a_2.b, false)
      val compositeKeyHash = composer.G()
      val localMap = composer.o()
      val materializedModifier = androidx.compose.ui.c_2.c(fillModifier, composer)
      val nodeFactory = t3.g_2.a_2.b_5
      // A missing applier makes this fail at once instead of emitting a node with no tree to
      // attach to.
      if (composer.l() == null) {
        ta.d_2.g()
        throw NullPointerException()
      }
      composer.D()
      // While inserting, a new node is created; otherwise the existing one is reused.
      if (composer.h()) {
        composer.C(nodeFactory)
      } else {
        composer.p()
      }
      h2.m4_2.a(t3.g_2.a_2.f, composer, measurePolicy)
      h2.m4_2.a(t3.g_2.a_2.e_4, composer, localMap)
      val setCompositeKeyHash = t3.g_2.a_2.g
      // The composite key hash is written only on insert or when it differs from the stored value.
      if (composer.h() || composer.w() != compositeKeyHash) {
        unnamed.ComposerOutlines.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
      }
      h2.m4_2.a(t3.g_2.a_2.d_5, composer, materializedModifier)
      val inspectionMode = composer.y(u3.h2_2.a_5) as Boolean
      val promotion = this.promotion
      // In inspection mode a local drawable is shown so nothing is loaded from the network.
      if (inspectionMode) {
        // Static placeholder instead of loading the image in previews
        composer.v(631059585)
        val painter = y3.c_2.a(R.drawable.ic_product_circles, composer, 0)
        h1.p1_2.a(painter, null, fillModifier, null, r3.l_2.a_2.e, 0.0f, null, composer, 25016, 104)
        composer.J()
      } else {
        composer.v(631060296)
        val imageUrl = promotion.imageUrl
        // A null imageUrl is passed as an empty string, so the placeholder drawables cover it.
        val url = imageUrl ?: ""
        ImageComposeKt.GlobusAsyncImage(
          fillModifier,
          url,
          false,
          R.drawable.ic_product_placeholder,
          R.drawable.ic_product_placeholder,
          R.drawable.ic_product_placeholder,
          r3.l_2.a_2.d,
          null,
          composer,
          1572870,
          132,
        )
        composer.J()
      }

      // This group is always opened and closed, even when there is no marking, so the slot layout
      // stays the same either way.
      composer.v(78260462)
      val advertisingMarking = promotion.advertisingMarking
      val boxScope = androidx.compose.foundation.layout.b_2.a
      if (advertisingMarking != null) {
        val alignment = u2.b_2.a_2.j
        val alignedModifier = boxScope.d(Modifier, alignment)
        val bottomPadding = ux.h_2.e
        uw.c_2.a(
          androidx.compose.foundation.layout.f_2.l(alignedModifier, 0.0f, 0.0f, ux.h_2.c, bottomPadding, 3),
          us.g_2(1, onBannerClick, promotion),
          composer,
          0,
        )
      }
      composer.J()

      val watchdogModifier = boxScope.e()
      val onPositionChanged = PromotionPositionClickLambda(onPositionChange, promotion)
      // These bits of the captured changed flags carry the index's state, shifted to the position
      // the watchdog expects.
      val watchdogChanged = (changed shr 12) and 0x70
      WatchdogKt.Watchdog(index, watchdogChanged, watchdogModifier, onPositionChanged, composer)
      composer.r()
    }
    return kotlin.Unit.a
  }
}

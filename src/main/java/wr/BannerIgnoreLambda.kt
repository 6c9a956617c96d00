/*
 * Supplies a do-nothing banner callback as one shared INSTANCE with arity 1, which the preview
 * carousel passes as its advertising-click handler.
 */
package wr

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity

class BannerIgnoreLambda(arity: Int) : Lambda<Unit>(arity), (BannerAdvertisingMarkingBusinessEntity) -> Unit
{
  override fun invoke(bannerAdvertisingMarkingBusinessEntity: BannerAdvertisingMarkingBusinessEntity)
  {
    // Do nothing
  }

  companion object {
    @JvmField
    val INSTANCE = BannerIgnoreLambda(1)
  }
}

package wr

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity

/**
 * Banner click handler that does nothing; the cast still fails for a wrong argument type.
 */
class BannerIgnoreLambda(arity: Int) : Lambda<Any?>(arity), kotlin.jvm.functions.Function1<Any?, Any?>
{
  override fun invoke(bannerAdvertisingMarkingBusinessEntity: Any?): Any?
  {
    bannerAdvertisingMarkingBusinessEntity as BannerAdvertisingMarkingBusinessEntity
    // Do nothing
    return kotlin.Unit.a
  }

  companion object {
    @JvmField
    val INSTANCE = BannerIgnoreLambda(1)
  }
}

package ru.sylavan.app.presentation.main.promotions.welrorio

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so either variant can be passed as a navigation or screen argument and restored after
 * process recreation.
 */
sealed class BannerDetailsParameters : Parcelable {

  /**
   * Represents parameters for banner details as text page content.
   *
   * @property id Page identifier.
   */
  @Parcelize
  class TextPageData(
    val id: String,
  ) : BannerDetailsParameters()

  /**
   * Represents parameters for banner details as unique personal data.
   *
   * @property actionId Action identifier.
   * @property promoId Promo identifier.
   */
  @Parcelize
  class PersonalData(
    val actionId: String,
    val promoId: String,
  ) : BannerDetailsParameters()
}

/*
 * Holds a price with a display style, a main and an additional amount in kopecks, and an optional
 * special color, and can be passed between Android components as a Parcelable. Two extension
 * functions on a nullable receiver pick a color resource from the style. Two getters turn the
 * integer amounts into comma-decimal strings.
 */
package ru.sylavan.app.data.model.response.secondlevel

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

import ru.sylavan.app.R

@Parcelize
@JsonClass(generateAdapter = true)
/**
 * [PriceRepresentation] это представление цены, например, когда у товара
 * есть специальная и обычная цена.
 *
 * Значения цены в копейках.
 */
data class PriceRepresentation(
    @Json(name = "style")
    val style: Style?,
    @Json(name = "main_value")
    val mainValue: Int?,
    @Json(name = "additional_value")
    val additionalValue: Int?,
    @Json(name = "special_color")
    val specialColor: SpecialColor?,
) : Parcelable {
    companion object {

        /**
         * For SPECIAL, SPECIAL_REGULAR and SPECIAL_REGULAR_CROSSED it returns the special color's
         * resource if one is set, and R.color.black otherwise. REGULAR, a null style and a null
         * receiver all give black.
         */
        fun PriceRepresentation?.getSpecialColorResourceId(): Int {
            return when (this?.style) {
                Style.SPECIAL,
                Style.SPECIAL_REGULAR,
                Style.SPECIAL_REGULAR_CROSSED -> this.specialColor?.specialColorResourceId
                    ?: R.color.black
                Style.REGULAR,
                null,
                -> R.color.black
            }
        }

        /**
         * Works like getSpecialColorResourceId, except that SPECIAL_REGULAR also gives black here.
         */
        fun PriceRepresentation?.getSpecialColorResourceIdForCart(): Int {
            return when (this?.style) {
                Style.SPECIAL,
                Style.SPECIAL_REGULAR_CROSSED -> this.specialColor?.specialColorResourceId
                    ?: R.color.black
                Style.REGULAR,
                Style.SPECIAL_REGULAR,
                null,
                -> R.color.black
            }
        }
    }

    /**
     * Divides by 100 as a Double and swaps the dot for a comma. 12345 gives "123,45", but 1000
     * gives "10,0" because Double.toString formatting is kept. The result is null when mainValue
     * is null.
     */
    val formattedMainValue: String?
        get() = mainValue?.run {
            (mainValue?.toDouble()?.div(100)).toString().replace(".", ",")
        }

    /**
     * Formats additionalValue the same way, e.g. 5 gives "0,05".
     */
    val formattedAdditionalValue: String?
        get() = additionalValue?.run {
            (additionalValue?.toDouble()?.div(100)).toString().replace(".", ",")
        }
}

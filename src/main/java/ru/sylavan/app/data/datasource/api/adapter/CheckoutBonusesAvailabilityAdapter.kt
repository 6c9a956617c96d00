/*
 * Reads checkout bonus availability codes from JSON. Moshi uses it only for properties marked
 * @IntToCheckoutBonusesAvailability. Writing is not supported.
 */
package ru.sylavan.app.data.datasource.api.adapter

import ru.sylavan.app.data.model.response.order.CheckoutBonusesAvailability
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object CheckoutBonusesAvailabilityAdapter {

    /**
     * Because of the qualifier, plain Int properties are unaffected. Any code outside 1 to 4
     * becomes WrongState rather than failing the parse.
     */
    @FromJson @IntToCheckoutBonusesAvailability
    fun fromJson(value: Int) = when (value) {
        1 -> CheckoutBonusesAvailability.Available
        2 -> CheckoutBonusesAvailability.ConditionsNotMet
        3 -> CheckoutBonusesAvailability.TemporaryUnavailable
        4 -> CheckoutBonusesAvailability.NoBonuses
        else -> CheckoutBonusesAvailability.WrongState
    }

    @ToJson
    fun toJson(@IntToCheckoutBonusesAvailability value: CheckoutBonusesAvailability): Int {
        throw IllegalStateException("CheckoutBonusesAvailability is not converted to json")
    }
}

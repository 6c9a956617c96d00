/*
 * Reads sell condition strings into SellConditionType for fields marked
 * @StringToSellConditionType, and maps anything except "charity" and "promotion" to NONEXISTENT;
 * writing returns the enum's own value property.
 */
package ru.sylavan.app.data.datasource.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import ru.sylavan.app.data.model.response.secondlevel.SellConditionType

internal class SellConditionTypeAdapter {
    @StringToSellConditionType
    @FromJson
    fun fromJson(value: String): SellConditionType = when (value) {
        "charity" -> SellConditionType.CHARITY
        "promotion" -> SellConditionType.PROMOTION
        else -> SellConditionType.NONEXISTENT
    }

    @ToJson
    fun toJson(@StringToSellConditionType value: SellConditionType): String {
        return value.value
    }
}

/*
 * Two role tabs, each read and written by Moshi under its @Json name; id returns that same text,
 * and getFromPath maps "Buy" or "Get" back, returning null for anything else.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json

enum class FilterRoleTab(private val value: String) {
    @Json(name = "Buy")
    BUY("Buy"),

    @Json(name = "Get")
    GET("Get");

    val id: String
        get() = this.value

    companion object {
        fun String.getFromPath(): FilterRoleTab? {
            return when (this) {
                "Buy" -> BUY
                "Get" -> GET
                else -> null
            }
        }
    }
}

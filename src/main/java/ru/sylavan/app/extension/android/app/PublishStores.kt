/*
 * Maps a store name string to a store enum; matching is exact, so "RuStore" or any unknown text
 * falls back to PLAYMARKET.
 */
package ru.sylavan.app.extension.android.app

enum class PublishStores(val value: String) {
    PLAYMARKET("playmarket"),
    RUSTORE("rustore"),
    APPGALLERY("appgallery");

    companion object {
        fun getFromString(value: String): PublishStores {
            return when (value) {
                RUSTORE.value -> RUSTORE
                APPGALLERY.value -> APPGALLERY
                else -> PLAYMARKET
            }
        }
    }
}

package ru.sylavan.app.domain.map

import android.content.Context
import com.yandex.mapkit.MapKitFactory

/**
 * Единая точка инициализации Yandex MapKit.
 * MapKitFactory.setApiKey() + MapKitFactory.initialize() должны вызываться один раз.
 */
object MapKitInitializer {
    /**
     * Guards against repeated setup; not synchronized, so concurrent first calls could both pass
     * the check.
     */
    private var initialized: Boolean = false

    fun initialize(apiKey: String, context: Context) {
        if (initialized) return
        MapKitFactory.setApiKey(apiKey)
        MapKitFactory.setLocale("ru_RU")
        MapKitFactory.initialize(context)
        initialized = true
    }
}

package ru.sylavan.app.data.model.response

import java.util.Locale
import ru.sylavan.app.domain.model.PromoCode

/**
 * A profile promo code's state; written from the old profile screen, which counts the active ones.
 */
enum class PromoCodeStatus {
    ACTIVE,
}

/**
 * A promo code is active while it still has uses left (count_available above zero), else it has
 * no status.
 */
val PromoCode.status: String?
    get() = if ((countAvailable ?: 0) > 0) PromoCodeStatus.ACTIVE.name.lowercase(Locale.ROOT) else null

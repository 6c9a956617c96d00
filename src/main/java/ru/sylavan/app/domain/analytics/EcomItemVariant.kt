/*
 * Pairs each discount kind with a numeric id and a display name, and maps an Offer.Type onto one
 * of those names. The mapping reads only itemVariantName and never itemVariantId, so changing ids
 * or entry order leaves its results unchanged.
 */
package ru.sylavan.app.domain.analytics

enum class EcomItemVariant(val itemVariantId: Int, val itemVariantName: String) {
    FIRST(1, "Скидка по карте лояльности"),
    SECOND(2, "Скидка масс-промо"),
    THIRD(3, "N+1"),
    FOURTH(4, "Бонусы x10"),
    FIFTH(6, "ИП Новая цена"),
    SIXTH(7, "ИП Множитель бонусов"),
    SEVENTH(8, "Уценка"),
    EIGHTH(9, "Фишки"),
    TENTH(10, "Прогрессивная скидка"),
    ELEVENTH(11, "Комбо"),
    TWELFTH(12, "N+1"),
    NINETEENTH(19, "N+1");

    companion object {
        /**
         * The when has no else branch, so it compiles only while its branches cover every
         * Offer.Type value; adding a value there means adding a branch here.
         */
        fun getItemVariantName(type: ru.sylavan.app.domain.model.Offer.Type): String {
            return when (type) {
                ru.sylavan.app.domain.model.Offer.Type.CARD_DISCOUNT -> FIRST.itemVariantName
                ru.sylavan.app.domain.model.Offer.Type.STANDARD_DISCOUNT -> SECOND.itemVariantName
                ru.sylavan.app.domain.model.Offer.Type.BONUSES_DISCOUNT -> FOURTH.itemVariantName
                // Three types give the same text: TAKE_MORE_DISCOUNT maps to THIRD's "N+1", and
                // the two N_PLUS_ONE types map to TWELFTH and NINETEENTH, whose names are also
                // "N+1".
                ru.sylavan.app.domain.model.Offer.Type.TAKE_MORE_DISCOUNT -> THIRD.itemVariantName
                ru.sylavan.app.domain.model.Offer.Type.INDIVIDUAL_DISCOUNT -> FIFTH.itemVariantName
                ru.sylavan.app.domain.model.Offer.Type.EXTRA_BONUS -> SIXTH.itemVariantName
                ru.sylavan.app.domain.model.Offer.Type.MARKDOWN -> SEVENTH.itemVariantName
                ru.sylavan.app.domain.model.Offer.Type.CHIPS -> EIGHTH.itemVariantName
                ru.sylavan.app.domain.model.Offer.Type.COMBO -> ELEVENTH.itemVariantName
                ru.sylavan.app.domain.model.Offer.Type.NONEXISTENT -> EIGHTH.itemVariantName
                ru.sylavan.app.domain.model.Offer.Type.PROGRESSIVE, -> TENTH.itemVariantName
                ru.sylavan.app.domain.model.Offer.Type.N_PLUS_ONE_BY_PERCENT -> TWELFTH.itemVariantName
                ru.sylavan.app.domain.model.Offer.Type.N_PLUS_ONE_MIXED -> NINETEENTH.itemVariantName
            }
        }
    }
}

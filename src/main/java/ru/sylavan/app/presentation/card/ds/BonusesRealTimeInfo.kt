/*
 * Holds a bonus balance snapshot and formats its optional update moment as separate date and time
 * strings, both null whenever lastUpdated is null.
 */
package ru.sylavan.app.presentation.card.ds

import java.time.OffsetDateTime

import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.domain.model.main_page.MainPageContentModel
import ru.sylavan.app.extension.toDateStringWithPattern
import ru.sylavan.app.extension.toTimeStringWithPattern

/**
 * expiringBonuses and lastUpdated may be null.
 */
data class BonusesRealTimeInfo(
    val totalBonusBalance: String,
    val expiringBonuses: ImmutableList<MainPageContentModel.ExpiringBonuses>?,
    val lastUpdated: OffsetDateTime?,
    val isRealTime: Boolean
) {
    /**
     * Recomputed from lastUpdated on every read.
     */
    val dateString: String?
        get() = lastUpdated?.toDateStringWithPattern("dd.MM.yyyy")

    val timeString: String?
        get() = lastUpdated?.toTimeStringWithPattern("HH:mm")
}

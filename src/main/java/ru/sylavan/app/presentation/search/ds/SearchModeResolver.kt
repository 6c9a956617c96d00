package ru.sylavan.app.presentation.search.ds

/**
 * Интерфейс для определения режима поиска и вспомогательной аналитики.
 *
 * По умолчанию используется реализация с базовой аналитикой.
 */
interface SearchModeResolver {

    /** Надо ли предлагать AI-поиск вообще */
    val isAiCatalogSearchAllowed: Boolean

    /** Итоговый режим отображения кнопки/лейблов */
    fun getSearchMode(forceAIMode: Boolean = false): SearchMode {
        // Order matters: forceAIMode wins even when isAiCatalogSearchAllowed is false, so AI can
        // appear with the feature off.
        return when {
            // принудительный AI-режим
            forceAIMode -> SearchMode.AI
            // фича включена - могут быть и классика и аи
            isAiCatalogSearchAllowed -> SearchMode.CLASSIC_WITH_AI_OPTION
            // AI-поиск не разрешён - только классика
            else -> SearchMode.CLASSIC
        }
    }

    /** Общий набор параметров аналитики, связанный с режимом поиска */
    val aIAnalyticsParams: Map<String, String>
        get() = mapOf(
            "display_type" to if (isAiCatalogSearchAllowed) {
                "with_ai_search"
            } else {
                "without_ai_search"
            }
        )
}

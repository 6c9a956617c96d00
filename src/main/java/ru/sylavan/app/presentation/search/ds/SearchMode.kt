package ru.sylavan.app.presentation.search.ds

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.sylavan.app.R

/**
 * bttnIcon is a drawable resource id; CLASSIC has none, so readers must handle null.
 */
@Parcelize
enum class SearchMode(
    val bttnIcon: Int?,
) : Parcelable {

    // Обычный режим без флагов AI
    CLASSIC(
        bttnIcon = null,
    ),

    // Вместо активной кнопки поиска с лупой показываем активную кнопку ИИ поиска, позволяющая осуществлять поиск на мобилке
    AI(
        bttnIcon = R.drawable.ic_ai,
    ),

    // Обычный режим, но с активной кнопкой ИИ поиска рядом с основной кнопкой поиска
    CLASSIC_WITH_AI_OPTION(
        bttnIcon = R.drawable.ic_search_new,
    ),
}

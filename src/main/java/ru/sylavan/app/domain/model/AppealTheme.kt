/*
 * A single appeal theme, made of a numeric id and its name.
 */
package ru.sylavan.app.domain.model

data class AppealTheme(
    val themeId: Int,
    val appealTheme: String
)

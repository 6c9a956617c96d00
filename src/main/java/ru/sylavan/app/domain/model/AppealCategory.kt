/*
 * An appeal category: its numeric id, its name and the themes under it.
 */
package ru.sylavan.app.domain.model

data class AppealCategory(
    val categoryId: Int,
    val appealCategory: String,
    val appealTheme: List<AppealTheme>
)

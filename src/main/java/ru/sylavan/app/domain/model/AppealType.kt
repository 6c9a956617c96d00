/*
 * An appeal type, which pairs a numeric id with its name.
 */
package ru.sylavan.app.domain.model

data class AppealType(
    val typeId: Int,
    val appealName: String
)

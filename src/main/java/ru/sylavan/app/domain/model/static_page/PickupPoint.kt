package ru.sylavan.app.domain.model.static_page

/**
 * Пункт самовывоза
 */
data class PickupPoint(
    val id: Int,
    val name: String,
    val address: String,
    val schedule: String,
    val url: String,
    val isSelected: Boolean,
) : StaticPage

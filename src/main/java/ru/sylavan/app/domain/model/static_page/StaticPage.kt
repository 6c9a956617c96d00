package ru.sylavan.app.domain.model.static_page

/**
 * Элемент
 */
sealed interface StaticPage

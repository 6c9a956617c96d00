package ru.sylavan.app.presentation.card.ds

/**
 * Answers whether the wallet can take the loyalty card (true only when the Pay API is available).
 */
typealias PayClientCallback = (Boolean) -> Unit

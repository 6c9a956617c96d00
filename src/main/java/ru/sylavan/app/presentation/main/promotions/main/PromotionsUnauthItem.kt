package ru.sylavan.app.presentation.main.promotions.main

/**
 * The promotions list's row for a signed-out user (written from PromotionsMainFragment, which asks
 * whether the list holds it before opening sign-in).
 */
object PromotionsUnauthItem

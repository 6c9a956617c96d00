/*
 * Predicate that accepts every banner at any position, so the delegate claims all of them.
 */
package ru.sylavan.app.presentation.main.general.home.adapter.delegates.advent

import ru.sylavan.app.data.model.response.main_page.AdventBanner

internal object AlwaysTruePredicate : (AdventBanner, List<*>, Int) -> Boolean {
    override fun invoke(p1: AdventBanner, p2: List<*>, p3: Int) = true
}

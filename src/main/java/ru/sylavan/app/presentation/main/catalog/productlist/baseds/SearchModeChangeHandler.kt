package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.presentation.search.ds.SearchMode

/**
 * Singleton callback taking a SearchMode; invoke discards the mode and has no effect.
 */
object SearchModeChangeHandler : Lambda<Unit>(1), Function1<SearchMode, Unit> {
    override fun invoke(p1: SearchMode) {}
}

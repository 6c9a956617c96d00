package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import kotlin.jvm.internal.Lambda

/**
 * Singleton String callback; invoke ignores the text and does nothing.
 */
object TextChangeHandler : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(p1: String) {}
}

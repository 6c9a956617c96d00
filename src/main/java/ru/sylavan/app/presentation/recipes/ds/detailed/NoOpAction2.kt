package ru.sylavan.app.presentation.recipes.ds.detailed

import kotlin.jvm.internal.Lambda

/**
 * Stands in for a required click callback and does nothing when called.
 */
object NoOpAction : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }
}

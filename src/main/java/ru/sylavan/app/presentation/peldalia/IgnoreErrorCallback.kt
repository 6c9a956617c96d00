/*
 * Supplies one shared error callback, IGNORE_ERROR, that accepts any Throwable and does nothing
 * with it.
 */
package ru.sylavan.app.presentation.peldalia

import kotlin.jvm.internal.Lambda

class IgnoreErrorCallback : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) = Unit

    companion object {
        val IGNORE_ERROR = IgnoreErrorCallback()
    }
}

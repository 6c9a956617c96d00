/*
 * A (Throwable) -> Boolean that answers true for every throwable.
 */
package ru.sylavan.app.presentation.profile.review

object ErrorAlwaysHandled : (Throwable) -> Boolean {
    override fun invoke(throwable: Throwable): Boolean {
        return true
    }
}

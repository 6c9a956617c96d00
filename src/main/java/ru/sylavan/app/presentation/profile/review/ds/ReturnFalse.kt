/*
 * A no-argument predicate that returns false on every call, whatever the circumstances.
 */
package ru.sylavan.app.presentation.profile.review.ds

object ReturnFalse : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}

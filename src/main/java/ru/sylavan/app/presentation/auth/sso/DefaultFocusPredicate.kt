/*
 * A predicate that always returns true, shared through one companion instance.
 */
package ru.sylavan.app.presentation.auth.sso

class DefaultFocusPredicate : () -> Boolean {

    override fun invoke(): Boolean = true

    companion object {
        val instance = DefaultFocusPredicate()
    }
}

/*
 * Zero-argument action whose body is empty, so calls do nothing.
 */
package ru.sylavan.app.presentation.search.ds

internal data object NoOpNinthAction : () -> Unit {
    override fun invoke() {}
}

/*
 * Zero-argument action with an empty body; invoking it changes nothing.
 */
package ru.sylavan.app.presentation.search.ds

internal data object NoOpEleventhAction : () -> Unit {
    override fun invoke() {}
}

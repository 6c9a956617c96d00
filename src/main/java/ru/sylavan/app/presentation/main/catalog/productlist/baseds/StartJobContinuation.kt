/*
 * Runs the suspending block once in the caller's coroutine, returning when it completes.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

suspend fun startJobContinuation(block: suspend () -> Unit) {
    block()
}

/*
 * Suspend handler taking a ScreenScope that returns at once without suspending.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import screenscope.ScreenScope

object ProductListPreviewCoroutine : suspend (ScreenScope) -> Unit {
    override suspend fun invoke(p1: ScreenScope) {
    }
}

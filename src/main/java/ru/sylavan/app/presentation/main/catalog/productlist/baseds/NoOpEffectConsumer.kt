/*
 * Effect consumer that ignores every AppError passed to it.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import app.deeplink.AppError

object NoOpEffectConsumer : (AppError) -> Unit {
    override fun invoke(p1: AppError) {
        // no-op
    }
}

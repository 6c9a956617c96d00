/*
 * Suspending error handler that receives an AppError and does nothing.
 */
package ru.sylavan.app.presentation.search.ds

import app.deeplink.AppError

internal class SearchScreenPreviewCoroutine2 : suspend (AppError) -> Unit {
    override suspend operator fun invoke(error: AppError) {
    }
}

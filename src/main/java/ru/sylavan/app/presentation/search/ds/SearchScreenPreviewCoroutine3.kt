/*
 * Suspending error handler that ignores the AppError; it never suspends and stores nothing.
 */
package ru.sylavan.app.presentation.search.ds

import app.deeplink.AppError

object SearchScreenPreviewCoroutine3 : suspend (AppError) -> Unit {
  override suspend fun invoke(error: AppError) {}
}

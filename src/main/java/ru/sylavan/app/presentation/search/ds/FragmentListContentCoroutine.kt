/*
 * Keeps the most recent AppError passed to invoke in scope, replacing any earlier one.
 */
package ru.sylavan.app.presentation.search.ds

import app.deeplink.AppError

class FragmentListContentCoroutine : suspend (AppError) -> Unit {
  lateinit var scope: AppError

  override suspend fun invoke(error: AppError) {
    scope = error
  }
}

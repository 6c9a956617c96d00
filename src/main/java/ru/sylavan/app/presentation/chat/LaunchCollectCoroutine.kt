/*
 * Collects a flow with the given action and logs any upstream exception to CrashReporter instead
 * of letting it fail the caller.
 */
package ru.sylavan.app.presentation.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

import ru.sylavan.app.util.CrashReporter

internal suspend fun <T> launchCollectCoroutine(
	flow: Flow<T>,
	action: suspend (t: T) -> Unit
) {
    flow.catch {
            CrashReporter.logException(it)
    }.collect(action)
}

/*
 * Collects the event flow into a ScreenCollector for the controller, suspending until completion.
 */
package app.payment

import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<Event>.collectToSinkCoroutine(root: ScreenController) {
    collect(ScreenCollector(root))
}

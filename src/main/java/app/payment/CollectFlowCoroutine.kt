/*
 * Suspends while collecting the receiver with a SessionStateCollector wrapping the given
 * LayoutStore.
 */
package app.payment

import kk.g1_2

internal suspend fun g1_2<*>.collectFlow(
    about: LayoutStore,
) {
    collect(SessionStateCollector(about))
}

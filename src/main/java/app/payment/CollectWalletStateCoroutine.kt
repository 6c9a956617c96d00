/*
 * Suspends while collecting any flow, handing each value to a WalletStateCollector wrapping the
 * given StateSink.
 */
package app.payment

import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<*>.collectWalletState(
    activity: StateSink,
) {
    collect(WalletStateCollector(activity))
}

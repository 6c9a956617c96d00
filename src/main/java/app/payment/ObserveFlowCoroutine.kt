/*
 * Collects the command flow into a BnplPartsCollector bound to the fragment.
 */
package app.payment

import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<Command>.observeFlowCoroutine(owner: BnplPartsOrderFragment) {
    collect(BnplPartsCollector(owner))
}

/*
 * Runs session initialization on the IO dispatcher, then collects the owner's storage state into a
 * SessionStateCollector.
 */
package app.payment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SessionInitCollector(
    private val owner: PaymentViewModel,
    private val sheet: SPaySdkConfigRepository,
    private val action: StateListener
) {
    suspend operator fun invoke() {
        val initializer = owner.sessionInitializer
        withContext(Dispatchers.IO) {
            sessionInit(initializer)
        }
        // The storage must be an SPayStorageImpl, or this cast throws.
        val stateFlow = (owner.storage as SPayStorageImpl).state
        // Collection starts only after sessionInit has returned, and invoke stays suspended for as
        // long as the state keeps being collected.
        stateFlow.collect(SessionStateCollector(owner, sheet, action))
    }
}

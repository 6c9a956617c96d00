/*
 * Initializes the shared API context at most once per non-null check, doing the work on the IO
 * dispatcher while holding the mutex on createApiInstance.
 */
package app.payment

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class LockedContextInitializer(private val initialContext: Context) {
    suspend operator fun invoke() {
        createApiInstance.mutex.withLock {
            // Because the check runs inside the lock, concurrent callers wait their turn and skip
            // initialization when initializedContext is already non-null.
            if (createApiInstance.initializedContext == null) {
                withContext(Dispatchers.IO) {
                    initializeContext(initialContext)
                }
            }
        }
    }
}

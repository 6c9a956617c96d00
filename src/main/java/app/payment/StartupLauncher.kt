/*
 * Creating an instance launches LockedContextInitializer with the given context in
 * DataStoreHolder's scope.
 */
package app.payment

import android.content.Context
import kotlinx.coroutines.launch

class StartupLauncher(@JvmField val context: Context) {
    init {
        DataStoreHolder.scope.launch(block = LockedContextInitializer(context))
    }
}

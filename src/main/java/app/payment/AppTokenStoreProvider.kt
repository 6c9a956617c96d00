/*
 * Dagger factory that takes an AppTokenStorage from its provider and wraps it in a new
 * AppTokenStoreImpl on each get().
 */
package app.payment

import dagger.internal.Factory
import javax.inject.Provider

class AppTokenStoreProvider(
    module: StorageModule,
    val appTokenStorageProvider: Provider<AppTokenStorage>,
) : Factory<Any> {
    override fun get(): Any {
        val appTokenStorage = appTokenStorageProvider.get() as AppTokenStorage
        return AppTokenStoreImpl(appTokenStorage)
    }
}

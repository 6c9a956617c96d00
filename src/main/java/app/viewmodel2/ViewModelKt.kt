/*
 * Resolves a Koin view model into the receiver's own ViewModelStore, always with empty creation
 * extras, and picks the Koin scope by the kind of owner.
 */
package app.viewmodel2

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.context.GlobalContext
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
fun <T : ViewModel> ViewModelStoreOwner.getViewModel(qualifier: Qualifier?, clazz: KClass<T>, parameters: (() -> org.koin.core.parameter.ParametersHolder)?): T {
    // Owners that are also ComponentCallbacks, such as activities and fragments, use their own
    // Koin scope; any other owner falls back to the global root scope.
    return if (this is ComponentCallbacks) {
        resolveViewModel(clazz, viewModelStore, null, CreationExtras.Empty, qualifier, getKoinScope(), parameters)
    } else {
        // This branch needs Koin to be started before the call, or it throws
        // IllegalStateException.
        val koinApplication = GlobalContext.getKoinApplicationOrNull()
            ?: throw IllegalStateException("KoinApplication has not been started")
        resolveViewModel(clazz, viewModelStore, null, CreationExtras.Empty, qualifier, koinApplication.koin.scopeRegistry.rootScope, parameters)
    }
}

package app.viewmodel2

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

fun <T : ViewModel> ViewModelStoreOwner.getViewModel(qualifier: ho.a_2?, clazz: KClass<T>, parameters: (() -> org.koin.core.parameter.ParametersHolder)?): T {
    // Owners that are ComponentCallbacks pass themselves in; any other owner needs the global
    // application, which must already be started.
    return if (this is ComponentCallbacks) {
        xn.a_2.a(nk.b_2.a(this), qualifier, { sn.a_2.a_3.a(this) }, clazz, parameters)
    } else {
        val koinApplication = ao.b_2.a
            ?: throw IllegalStateException("KoinApplication has not been started")
        xn.a_2.a(koinApplication.a.b(), qualifier, { sn.a_2.a_3.a(this) }, clazz, parameters)
    }
}

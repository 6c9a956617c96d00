package app.viewmodel2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

// The view model is owned by the hosting activity, so fragments of the same activity share it
fun <T : ViewModel> Fragment.getSharedViewModel(qualifier: ho.a_2?, clazz: KClass<T>, parameters: (() -> org.koin.core.parameter.ParametersHolder)?): T {
    // requireActivity() throws IllegalStateException if the fragment is not attached when the
    // owner is read.
    return xn.a_2.a(
        nk.b_2.a(this), qualifier, { sn.a_2.a_3.a(requireActivity()) }, clazz, parameters)
}

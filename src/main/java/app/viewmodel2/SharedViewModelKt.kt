package app.viewmodel2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

// The view model is owned by the hosting activity, so fragments of the same activity share it
@OptIn(KoinInternalApi::class)
fun <T : ViewModel> Fragment.getSharedViewModel(qualifier: Qualifier?, clazz: KClass<T>, parameters: (() -> org.koin.core.parameter.ParametersHolder)?): T {
    // requireActivity() throws IllegalStateException if the fragment is not attached when the
    // owner is read.
    return resolveViewModel(
        clazz, requireActivity().viewModelStore, null, requireActivity().defaultViewModelCreationExtras, qualifier, getKoinScope(), parameters)
}

/*
 * Flow fragment that hosts the profile navigation graph and handles the back button. Back steps
 * within that graph first, and only leaves the whole flow through the injected ProfileNavigator
 * once the graph has nothing left to pop.
 */
package ru.sylavan.app.presentation.profile

import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.R
import ru.sylavan.app.presentation.base.fragment.BaseFlowFragment
import ru.sylavan.app.presentation.navigation.ProfileNavigator

class ProfileFlowFragment: BaseFlowFragment() {

    /**
     * Passes no creation extras to view models made by this fragment's default factory.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    private val navigatorLazy = inject<ProfileNavigator>()

    private val viewModelLazy = viewModel<ProfileFlowViewModel>()

    override val graphResId: Int
        get() = R.navigation.profile_flow_graph

    override fun onBackPressed() {
        when {
            // navigateUp returns false at the graph's start destination, so only then is the flow
            // finished by the navigator.
            navController.navigateUp() -> return
            else -> navigatorLazy.value.finishProfileFlow()
        }
    }
}

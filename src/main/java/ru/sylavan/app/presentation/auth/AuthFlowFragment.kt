package ru.sylavan.app.presentation.auth

import android.os.Bundle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavGraph
import org.koin.android.ext.android.inject
import ru.sylavan.app.R
import ru.sylavan.app.presentation.base.fragment.BaseFlowFragment
import ru.sylavan.app.presentation.navigation.AuthNavigator

/**
 * Hosts the sign-in and registration flow (auth_flow_graph), opened by Navigator.navigateToAuthFlow
 * with the arguments under the AuthNavigator keys.
 */
class AuthFlowFragment : BaseFlowFragment() {

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    private val navigator by inject<AuthNavigator>()

    override val graphResId: Int
        get() = R.navigation.auth_flow_graph

    /**
     * Where the flow leads once the user has signed in; null when the caller named none.
     */
    val destination: AuthDestination?
        @Suppress("DEPRECATION")
        get() = arguments?.getParcelable(AuthNavigator.KEY_AUTH_DESTINATION) as? AuthDestination

    /**
     * The phone screen that starts the flow reads the flow's own arguments (guest login, quick
     * registration, close button, onboarding).
     */
    override fun onCreateGraph(graph: NavGraph): Bundle? = arguments

    override fun onBackPressed() {
        // Leaves the flow only when its own back stack has nothing to go back to
        if (navController.navigateUp()) return
        navigator.backFromAuth()
    }
}

package app.presentation.util

import android.os.Bundle
import androidx.navigation.NavController as j_2
import androidx.navigation.NavDestination as o_2
import ru.sylavan.app.R
import ru.sylavan.app.presentation.RootFlowFragment

class NavControllerTagSetter(
    val fragment: RootFlowFragment
) : j_2.OnDestinationChangedListener {
    /**
     * Runs on each call and does nothing while the fragment has no view. Otherwise it tags the
     * view with the current navController.
     */
    override fun onDestinationChanged(
        controller: j_2,
        destination: o_2,
        arguments: Bundle?
    ) {
        fragment.view?.setTag(
            R.id.nav_controller_view_tag,
            fragment.navController
        )
    }
}

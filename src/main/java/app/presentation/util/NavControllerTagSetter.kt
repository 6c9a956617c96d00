/*
 * On every destination change, this stores the fragment's navController as a tag on its root view
 * under nav_controller_view_tag. While the fragment has no view, the safe call skips the tag.
 */
package app.presentation.util

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import ru.sylavan.app.R
import ru.sylavan.app.presentation.RootFlowFragment

class NavControllerTagSetter(
    val fragment: RootFlowFragment
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        fragment.view?.setTag(
            R.id.nav_controller_view_tag,
            fragment.navController
        )
    }
}

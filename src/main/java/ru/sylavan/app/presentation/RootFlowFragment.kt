/*
 * Nav host fragment that keeps a NavControllerTagSetter listening to destination changes only
 * between onStart and onStop. It supplies empty view-model creation extras instead of the
 * defaults.
 */
package ru.sylavan.app.presentation

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.NavHostFragment
import app.presentation.util.NavControllerTagSetter

class RootFlowFragment : NavHostFragment() {

    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty

    private val destinationListener = NavControllerTagSetter(this)

    override fun onStart() {
        super.onStart()
        navController.addOnDestinationChangedListener(destinationListener)
    }

    override fun onStop() {
        super.onStop()
        navController.removeOnDestinationChangedListener(destinationListener)
    }
}

/*
 * Composes the pick-address screen from fixed values only. The permission request is an empty
 * lambda, and the actions and consumers come from shared instances. Data is marked as not loaded,
 * the user message is empty, the city name is ten generated words, and the map centers on
 * PickAddressViewModelDS.basePoint.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds.pickaddress

import activity.defaultActivity
import androidx.compose.runtime.Composable
import app.ui.compose.generateWords
import snackbar.previewSnackbarHostState

class PickAddressScreenLambda {

    @Composable operator fun invoke() {
        PickAddressScreen(
            requestPermissions = {},
            navController = NavigationIgnorer.instance,
            snackbarHostState = previewSnackbarHostState,
            dataLoaded = false,
            deliveryRestricted = null,
            refreshAction = ResetUnitAction.instance,
            currentUserMessage = "",
            retryAction = DismissUnitAction.instance,
            nextAction = ClearUnitAction.instance,
            mapViewConsumer = MapViewConsumer.instance,
            isGooglePlayServicesOn = true,
            currentCity = generateWords(10),
            searchTextConsumer = SearchTextConsumer.instance,
            focusAction = RefreshUnitAction.instance,
            activity = defaultActivity(),
            mapCenter = ImmutablePoint(point = PickAddressViewModelDS.basePoint)
        )
    }

    companion object {
        /**
         * Callers share this one instance instead of creating a new object for each use.
         */
        val instance: PickAddressScreenLambda = PickAddressScreenLambda()
    }
}

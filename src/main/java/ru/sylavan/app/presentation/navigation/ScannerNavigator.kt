/*
 * Declares how the scanner screen is opened and left. navigateToScanner uses the same controller,
 * optional previous screen and default-options shape as the other navigators, while
 * backFromScanner takes no arguments.
 */
package ru.sylavan.app.presentation.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import ru.sylavan.app.extension.defaultNavOptions
import ru.sylavan.app.domain.analytics.EcomScreen

interface ScannerNavigator {

    fun backFromScanner()

    fun navigateToScanner(
        navController: NavController,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions = defaultNavOptions()
    )

    companion object {
        const val KEY_IS_CARD_NUMBER_DETECTION = "isCardNumberDetection"
    }
}

package ru.sylavan.app.presentation.navigation

import ru.sylavan.app.extension.defaultNavOptions
import androidx.navigation.NavController
import androidx.navigation.NavOptions

interface PaymentNavigator {

    /**
     * returnLink is passed together with urlLink, and navOptions defaults to defaultNavOptions().
     */
    fun navigateToPaymentWebView(
        navController: NavController,
        urlLink: String,
        returnLink: String,
        navOptions: NavOptions? = defaultNavOptions()
    )
}

package ru.sylavan.app.presentation.navigation

import ru.sylavan.app.extension.defaultNavOptions
import androidx.navigation.NavController as j_2
import androidx.navigation.NavOptions as t_2

interface PaymentNavigator {

    /**
     * returnLink is passed together with urlLink, and navOptions defaults to defaultNavOptions().
     */
    fun navigateToPaymentWebView(
        navController: j_2,
        urlLink: String,
        returnLink: String,
        navOptions: t_2? = defaultNavOptions()
    )
}

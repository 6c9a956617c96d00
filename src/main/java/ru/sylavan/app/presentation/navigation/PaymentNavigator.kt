package ru.sylavan.app.presentation.navigation

import androidx.recyclerview.widget.f_2
import androidx.navigation.NavController as j_2
import androidx.navigation.NavOptions as t_2

interface PaymentNavigator {

    /**
     * returnLink is passed together with urlLink, and navOptions defaults to f_2.b().
     */
    fun navigateToPaymentWebView(
        navController: j_2,
        urlLink: String,
        returnLink: String,
        navOptions: t_2? = f_2.b()
    )
}

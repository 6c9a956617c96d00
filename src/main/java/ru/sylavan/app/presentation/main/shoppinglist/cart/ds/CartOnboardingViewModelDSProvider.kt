/*
 * Defers resolving the shared CartOnboardingViewModelDS for a fragment behind a no-argument
 * function: nothing is looked up until invoke runs, and each call repeats the lookup with the same
 * qualifier and parameters.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import androidx.fragment.app.Fragment
import app.viewmodel2.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.onboarding.CartOnboardingViewModelDS

private class CartOnboardingViewModelDSProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier,
    private val parameters: ParametersDefinition?,
) : Function0<CartOnboardingViewModelDS> {
    override fun invoke(): CartOnboardingViewModelDS {
        return fragment.getSharedViewModel(qualifier, CartOnboardingViewModelDS::class, parameters)
    }
}

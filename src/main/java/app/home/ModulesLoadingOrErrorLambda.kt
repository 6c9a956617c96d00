/*
 * One callback class serves two screens, and the variant picks which. Variant 0 switches the home
 * modules loading state on or off. Any other value shows or hides the expiry-date error on the
 * add-card screen.
 */
package app.home

import ru.sylavan.app.extension.android.view.showOrHideError
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.main.general.home.HomeFragment
import ru.sylavan.app.presentation.payments.addcard.AddPaymentCardFragment

class ModulesLoadingOrErrorLambda(
    private val fragment: BaseFragment<*>,
    private val variant: Int,
) : Function1<Any?, Unit> {
    override fun invoke(argument: Any?) {
        when (variant) {
            0 -> {
                (fragment as HomeFragment).showModulesLoading(argument as Boolean)
                return
            }
            else -> {
                // Expects a Pair of a show flag and an error text resource id; for example,
                // Pair(false, id) hides the error. Any other argument type throws
                // ClassCastException.
                val (showError, errorText) = argument as Pair<Boolean, Int>
                (fragment as AddPaymentCardFragment).binding.expirationDateLayout.showOrHideError(showError, errorText)
                return
            }
        }
    }
}

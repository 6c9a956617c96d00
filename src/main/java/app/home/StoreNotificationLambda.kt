/*
 * Two callbacks share one (Any?) -> Any? type, and arity picks between them. Arity 0 hands a list
 * to the home fragment as its store notification, and any other value pops the add-payment-card
 * fragment's navigation back stack.
 */
package app.home

import androidx.navigation.fragment.findNavController
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.main.general.home.HomeFragment
import ru.sylavan.app.presentation.payments.addcard.AddPaymentCardFragment

class StoreNotificationLambda(
    private val target: BaseFragment<*>,
    private val arity: Int
) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        return when (arity) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = argument as List<Any?>
                (target as HomeFragment).setStoreNotification(list)
                Unit
            }
            else -> {
                (target as AddPaymentCardFragment).findNavController().popBackStack()
                Unit
            }
        }
    }
}

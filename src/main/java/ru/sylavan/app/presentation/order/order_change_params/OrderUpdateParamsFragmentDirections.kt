/*
 * The private constructor means directions are only obtained from the companion's factories. Each
 * factory returns a NavDirections whose Bundle keys must match the argument names the target
 * destination reads.
 */
package ru.sylavan.app.presentation.order.order_change_params

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.sylavan.app.R

/**
 * Navigation directions from the order parameters sheet, in the form safe-args generates: each
 * action is a NavDirections carrying its action id and an arguments Bundle.
 */
class OrderUpdateParamsFragmentDirections private constructor() {
    /**
     * A data class, so two directions with the same orderId are equal.
     */
    private data class GoToOrderUpdateDetails(
        val orderId: String
    ) : NavDirections {
        override val actionId: Int = R.id.goToOrderUpdateDetails

        /**
         * A new Bundle is built on every read of arguments.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("orderId", this.orderId)
                return result
            }
    }

    /**
     * basketStateFromBasket is always written, as false when the caller omits it.
     */
    private data class ActionOrderChangeParamsToOrderUpdateConfirm(
        val orderId: String,
        val basketStateFromBasket: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.actionOrderChangeParamsToOrderUpdateConfirm

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("orderId", this.orderId)
                result.putBoolean("basketStateFromBasket", this.basketStateFromBasket)
                return result
            }
    }

    companion object {
        fun goToOrderUpdateDetails(orderId: String): NavDirections = GoToOrderUpdateDetails(orderId)

        fun actionOrderChangeParamsToOrderUpdateConfirm(
            orderId: String,
            basketStateFromBasket: Boolean = false
        ): NavDirections = ActionOrderChangeParamsToOrderUpdateConfirm(orderId, basketStateFromBasket)

        /**
         * This action carries no arguments, so an ActionOnlyNavDirections with the id is enough.
         */
        fun actionOrderChangeParamsToPromo(): NavDirections =
            ActionOnlyNavDirections(R.id.actionOrderChangeParamsToPromo)
    }
}

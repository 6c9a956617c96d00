/*
 * Lists the outcomes to report when a single cart item hits a purchase condition: a snackbar, or
 * an adult-delivery bottom sheet for one item id. Each Snack object fixes two renderings of the
 * same message: a SnackBarMessageOptions value and a design-system error snackbar built from a
 * string resource.
 */
package ru.sylavan.app.presentation.model.cart

import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.presentation.snackbar.SnackBarMessageOptions

sealed class SingleItemConditionsInformer {
    /**
     * Both options are fixed per subclass, and all five Snack objects use error snackbars.
     */
    sealed class Snack(val options: SnackBarMessageOptions, val optionsDS: CommonSideEffect.SnackBar) :
        SingleItemConditionsInformer() {
        object UNKNOWN : Snack(
            SnackBarMessageOptions.UNKNOWN_INFORMER,
            CommonSideEffect.SnackBar.error(R.string.conditions_informer_unknown)
        )

        object INSCRIPTION : Snack(
            SnackBarMessageOptions.INSCRIPTION_INFORMER,
            CommonSideEffect.SnackBar.error(R.string.conditions_informer_inscription)
        )

        object PRODUCT_AVAILABLE : Snack(
            SnackBarMessageOptions.PRODUCT_AVAILABLE_INFORMER,
            CommonSideEffect.SnackBar.error(R.string.conditions_informer_product_available)
        )

        object MULTIPLE_CONDITIONS_DIFF : Snack(
            SnackBarMessageOptions.MULTIPLE_CONDITIONS_DIFF_INFORMER,
            CommonSideEffect.SnackBar.error(R.string.conditions_informer_multiple_conditions_diff)
        )

        object PRODUCT_LIMIT_BY_USER : Snack(
            SnackBarMessageOptions.PRODUCT_LIMIT_BY_USER_INFORMER,
            CommonSideEffect.SnackBar.error(R.string.conditions_informer_product_limit_by_user)
        )
    }

    /**
     * This is a class, not an object, because each instance carries its own itemId.
     */
    class AdultDeliveryBottomSheet(val itemId: String) : SingleItemConditionsInformer()
}

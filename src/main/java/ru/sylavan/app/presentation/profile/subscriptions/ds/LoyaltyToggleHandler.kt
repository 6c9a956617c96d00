/*
 * Turns a loyalty switch change into a user update, copying the user from the UI model read at
 * call time with only the loyalty advertising flag changed.
 */
package ru.sylavan.app.presentation.profile.subscriptions.ds

import androidx.compose.runtime.State
import ru.sylavan.app.data.model.response.NewUser
import ru.sylavan.app.data.model.response.toUser
import ru.sylavan.app.designsystem.mvi.CommonSideEffect

public class LoyaltyToggleHandler(
    private val fragment: SubscriptionsFragmentDS,
    private val uiModelState: State<SubscriptionsFragmentDS.SubscriptionUIModel>
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        val user: NewUser? = uiModelState.value.userInfo?.copy(isLoyaltyAdvertisementAllowed = checked)
        // No user is loaded yet, so an error snackbar is shown instead of an update.
        if (user == null) {
            fragment.viewModel.showSnackbar(CommonSideEffect.SnackBar.UNEXPECTED_ERROR_SNACKBAR)
        } else {
            fragment.viewModel.updateUser(user.toUser())
        }
    }
}

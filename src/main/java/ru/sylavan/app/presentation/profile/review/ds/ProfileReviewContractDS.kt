/*
 * Defines the contract between the profile review screen and whatever holds its state. It has one
 * immutable UiState snapshot, the UiAction events the screen sends, the ProfileNavigation
 * destinations and a marker type for side effects. Actions that need data carry it as data class
 * fields. The rest are singletons, compared by identity.
 */
package ru.sylavan.app.presentation.profile.review.ds

import app.deeplink.AppError
import ru.sylavan.app.data.model.response.NewProfile
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.model.Limits
import ru.sylavan.app.domain.model.PromoCode

interface ProfileReviewContractDS {
    /**
     * Every field has a default, so UiState() means no error, not loading and no limits, profile
     * or promocodes. Change it with copy. confirmEmailSecondsRemains starts at -1, not 0.
     */
    data class UiState(
        val fullscreenError: AppError? = null,
        val isLoading: Boolean = false,
        val limits: Limits? = null,
        val profile: NewProfile? = null,
        val promocodes: List<PromoCode>? = null,
        val confirmEmailSecondsRemains: Long = -1,
    )

    sealed interface UiAction {
        object GetInitialData : UiAction
        object FetchPromocodes : UiAction
        object UpdateProfile : UiAction
        data class SendInitialPushPermission(val isGranted: Boolean) : UiAction
        data class SendSecondaryPushPermission(val isGranted: Boolean) : UiAction
        object OnChangeContexBSClick : UiAction
        object OnProfileEditClick : UiAction
        object OnWelvaRelClick : UiAction
        data class OnDialPhone(val contactCenterPhone: String) : UiAction
        object OnSendEmailConfirmationClick : UiAction
        object OnPromocodesClick : UiAction
        data class OnRefuseCheckedChange(val checked: Boolean) : UiAction
        object OnDeliveryAddressesClick : UiAction
        object OnReceiversClick : UiAction
        object OnSubscriptionsClick : UiAction
        object OnNotificationsBtnClick : UiAction
        object OnBackClick : UiAction
    }

    /**
     * Extends CommonNavigation, so every destination fits a (CommonNavigation) -> Unit handler
     * such as IgnoreNavigation.
     */
    sealed class ProfileNavigation : CommonNavigation {
        object ToProfileEdit : ProfileNavigation()
        object ToContextChangeDialog : ProfileNavigation()
        object ToProfileLogoutDialog : ProfileNavigation()
        object ToAccountDeleteDialog : ProfileNavigation()
        object ToPromoCodes : ProfileNavigation()
        object ToSubscriptions : ProfileNavigation()
        object ToDeliveryAddressess : ProfileNavigation()
        object ToReceivers : ProfileNavigation()
        object ToWelvaRel : ProfileNavigation()
    }

    /**
     * Adds no members beyond CommonSideEffect.
     */
    interface SideEffect : CommonSideEffect
}

/*
 * Renders three tappable rows, for promocodes, delivery addresses and receivers, with a spacer
 * after each, straight into the caller's layout without a wrapping container. Each row's action
 * forwards its own UiAction to onAction. The two counted rows fill a count_to_10 string from the
 * profile's current count and the limit for that list, both read from uiState.
 */
package ru.sylavan.app.presentation.profile.review.ds

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.message.TitledMessage
import ru.sylavan.app.R
import app.ui.compose.withTestTag
import app.theme.AppPaddings
import app.theme.AppThemeLocal

/**
 * The rows are emitted without a container of their own, so the caller's column or list decides
 * how they are arranged.
 */
@Composable
internal fun ProfileReviewRowsContent(
    onAction: (ProfileReviewContractDS.UiAction) -> Unit,
    uiState: ProfileReviewContractDS.UiState,
) {
    TitledMessage(
        modifier = Modifier.padding(horizontal = AppPaddings.contentPadding),
        title = stringResource(R.string.promocodes),
        containerColor = AppThemeLocal.colors.secondaryLightGreen,
        icon = R.drawable.ic_promocode,
        isShowActionBttn = true,
        actionBttnIcon = R.drawable.ic_chevron_right,
        onClickAction = { onAction(ProfileReviewContractDS.UiAction.OnPromocodesClick) }
    )

    Spacer(Modifier.height(AppPaddings.contentPadding))
    // The profile or limits may still be null while loading, so each number falls back to 0. For
    // example, 2 addresses with limits not yet loaded format as 2 and 0.
    TitledMessage(
        modifier = Modifier
            .padding(horizontal = AppPaddings.contentPadding)
            .withTestTag("profile_review_delivery_addresses"),
        title = stringResource(R.string.delivery_addresses),
        count = stringResource(
            R.string.count_to_10,
            uiState.profile?.user?.addressesCount ?: 0,
            uiState.limits?.addressesMaxAmount ?: 0
        ),
        containerColor = AppThemeLocal.colors.secondaryLightGreen,
        icon = R.drawable.ic_delivery,
        isShowActionBttn = true,
        actionBttnIcon = R.drawable.ic_chevron_right,
        onClickAction = { onAction(ProfileReviewContractDS.UiAction.OnDeliveryAddressesClick) }
    )

    Spacer(Modifier.height(AppPaddings.contentPadding))
    // Receivers use the same pattern as addresses, with recipientsCount and recipientsMaxAmount.
    TitledMessage(
        modifier = Modifier
            .padding(horizontal = AppPaddings.contentPadding)
            .withTestTag("profile_review_receivers"),
        title = stringResource(R.string.receivers),
        count = stringResource(
            R.string.count_to_10,
            uiState.profile?.user?.recipientsCount ?: 0,
            uiState.limits?.recipientsMaxAmount ?: 0
        ),
        containerColor = AppThemeLocal.colors.secondaryLightGreen,
        icon = R.drawable.ic_receivers,
        isShowActionBttn = true,
        actionBttnIcon = R.drawable.ic_chevron_right,
        onClickAction = { onAction(ProfileReviewContractDS.UiAction.OnReceiversClick) }
    )

    // The trailing spacer keeps the same gap below the last row as between rows.
    Spacer(Modifier.height(AppPaddings.contentPadding))
}

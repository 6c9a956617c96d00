package ru.sylavan.app.presentation.profile.review.ds

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.message.TitledMessage
import app.theme.AppThemeLocal.AppColorsKey
import app.theme.AppPaddings
import ru.sylavan.app.R

/**
 * Card that opens the subscriptions settings, followed by standard spacing so the next section
 * does not touch it.
 */
@Composable
internal fun SubscriptionsSectionContent(
    onAction: (ProfileReviewContractDS.UiAction) -> Unit,
) {
    // Colors come from the composition local, so a theme change recomposes this card.
    TitledMessage(
        modifier = Modifier.padding(horizontal = AppPaddings.standard),
        containerColor = AppColorsKey.current.primaryLvl2,
        title = stringResource(R.string.manage_subscriptions),
        descriptionText = stringResource(R.string.profile_subscriptions_info),
        icon = R.drawable.ic_mailing_list,
        isShowActionBttn = true,
        actionBttnIcon = R.drawable.ic_chevron_right,
        // The click handler is remembered until onAction changes, so the card does not get a new
        // lambda on every recomposition.
        onClickAction = remember(onAction) {
            { onAction(ProfileReviewContractDS.UiAction.OnSubscriptionsClick) }
        },
    )
    Spacer(Modifier.height(AppPaddings.standard))
}

/*
 * Lays out the subscriptions screen body as a full-size column with two switch rows. Each row is
 * built from an annotated label, the current flag from the model, and the given toggle and link
 * callbacks. The first row pairs the loyalty flag with the agreementPl link, and the second pairs
 * the other advertising flag with the agreementIm link.
 */
package ru.sylavan.app.presentation.profile.subscriptions.ds

import actions.ImAgreementLinkAction
import actions.PlAgreementLinkAction
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.AnnotatedString
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import app.theme.AppDimens
import theme.LocalAppColors

// ===== Content =====
@Composable
public fun SubscriptionsContent(
    fragment: SubscriptionsFragmentDS,
    model: SubscriptionsFragmentDS.SubscriptionUIModel?,
    onLoyaltyToggle: (Boolean) -> Unit,
    onNavigate: (CommonNavigation) -> Unit,
    innerPaddings: PaddingValues,
    onOtherToggle: (Boolean) -> Unit
) {
    // The background comes before the padding modifiers, so it also fills the inner padding area.
    Column(
        modifier = Modifier
            .background(color = LocalAppColors.current.background, shape = RectangleShape)
            .padding(innerPaddings)
            .padding(top = AppDimens.contentTopPadding)
            .fillMaxWidth()
            .fillMaxHeight()
    ) {
        val plText: AnnotatedString = preparePlText(model?.urls?.agreementPl)
        // Comparing with true treats a null model or a missing user as switched off.
        val isLoyaltyAllowed: Boolean = model?.userInfo?.isLoyaltyAdvertisementAllowed == true
        // Keyed on onNavigate, so a new link action is made only when that callback changes, not
        // on each recomposition.
        val onPlLinkClick = remember(onNavigate) { PlAgreementLinkAction(onNavigate) }
        fragment.SwitchItem(plText, isLoyaltyAllowed, onLoyaltyToggle, onPlLinkClick)

        val imText: AnnotatedString = prepareImText(model?.urls?.agreementIm)
        val isOtherAllowed: Boolean = model?.userInfo?.isOtherAdvertisementAllowed == true
        val onImLinkClick = remember(onNavigate) { ImAgreementLinkAction(onNavigate) }
        fragment.SwitchItem(imText, isOtherAllowed, onOtherToggle, onImLinkClick)
    }
}

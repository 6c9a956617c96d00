package ru.sylavan.app.presentation.profile.review.ds

import ag.StringResources
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import app.message.MessageCard
import app.theme.GlobusColors as AppColors
import app.theme.AppThemeLocal.AppColorsKey
import app.theme.AppPaddings
import d2.MessageBrush
import d2.MessageBrushDefaults
import m1.SpacerHelper
import ru.sylavan.app.R

class SubscriptionsSectionContent(
    private val onAction: (ProfileReviewContractDS.UiAction) -> Unit,
    flags: Int
) : Function2<Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int) {
        // Skip only when the changed bits report no input change and the composer allows skipping;
        // otherwise the card is re-emitted.
        if ((changed and 11) != 2 || !composer.skipping) {
            val modifier = f_2.j(Modifier, AppPaddings.standard, 0.0f, 2)
            val title = StringResources.getString(composer, R.string.manage_subscriptions)
            val subtitle = StringResources.getString(composer, R.string.profile_subscriptions_info)
            composer.startReplaceableGroup(1551968104)
            // Colors come from the composition local, so a theme change recomposes this card.
            val colors: AppColors = composer.consume(AppColorsKey.local)
            composer.endReplaceableGroup()
            val cardBrush: MessageBrush = MessageBrushDefaults.fromColor(colors.primaryLvl2, composer)
            val chevronIcon: Int = R.drawable.ic_chevron_right
            // The click handler is remembered until onAction changes
            val onActionChanged = composer.changed(onAction)
            // An empty slot means first composition, so the handler must be created then even if
            // onAction is unchanged.
            var onClick = composer.rememberedValue()
            if (onActionChanged || onClick == Composer.Empty) {
                onClick = SubscriptionsClickLambda(onAction)
                composer.updateRememberedValue(onClick)
            }
            // The click goes through the remembered handler, so the card does not get a new lambda
            // on every recomposition.
            MessageCard.render(modifier, cardBrush, title, null, 0L, null, subtitle, null, null, R.drawable.ic_mailing_list, true, chevronIcon, null, null, null, null, onClick as () -> Unit, composer, 0, 6, 61880)
            // Adds standard spacing below the card so the next section does not touch it.
            SpacerHelper.spacer(g_2.c(Modifier, AppPaddings.standard), composer)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

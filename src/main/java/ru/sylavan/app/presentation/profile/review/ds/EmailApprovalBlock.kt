/*
 * Renders a card asking the user to confirm their email, or nothing when showEmailBlock is false.
 * Its label, description and colour all come from the countdown in uiState. The value -1 switches
 * the card to the send-again state, and any other value is shown as a two-part timer. The action
 * button passes clicks to onAction through SendEmailConfirmationAction.
 */
package ru.sylavan.app.presentation.profile.review.ds

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme.AppPaddings
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme
import app.ui.compose.withTestTag
import app.message.TitledMessage
import androidx.compose.foundation.layout.Spacer
import ru.sylavan.app.R
import androidx.compose.ui.res.stringResource

/**
 * Блок напоминания о необходимости подтвердить email.
 */
@Suppress("LongParameterList")
internal class EmailApprovalBlock(
    private val showEmailBlock: Boolean,
    private val uiState: ProfileReviewContractDS.UiState,
    private val onAction: (ProfileReviewContractDS.UiAction) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Returning early also skips the trailing spacer, so a hidden block leaves no gap.
        if (!showEmailBlock) return
        // -1 marks the end of the countdown, and every branch below depends on this flag.
        val isTimeToSend = uiState.confirmEmailSecondsRemains == -1L
        val hours = uiState.confirmEmailSecondsRemains % 3600 / 60
        // Example: 125 remaining gives 125 % 3600 / 60 = 2 and 125 - 2 * 60 = 5, formatted as
        // 02:05.
        val seconds = uiState.confirmEmailSecondsRemains - hours * 60
        val unformatedTime = String.format("%02d:%02d", hours, seconds)
        val timeForGet = if (isTimeToSend) {
            stringResource(R.string.send_email_again)
        } else {
            unformatedTime
        }
        // The address shown is emailTemp, else email, else an empty string; only the pattern
        // resource changes with the flag.
        val secondaryText = if (isTimeToSend) {
            stringResource(
                R.string.email_receipt_confirm_pattern,
                uiState.profile?.user?.emailTemp ?: uiState.profile?.user?.email.orEmpty()
            )
        } else {
            stringResource(
                R.string.email_confirm_pattern,
                uiState.profile?.user?.emailTemp ?: uiState.profile?.user?.email.orEmpty()
            )
        }
        val secondaryTextColor = if (isTimeToSend) {
            AppThemeLocal.AppColorsKey.current.regularOrange
        } else {
            AppThemeLocal.AppColorsKey.current.primaryBlack
        }

        TitledMessage(
            modifier = AppPaddings.regular.let {
                Modifier
                    .padding(horizontal = it)
                    .withTestTag("profile_review_email_approval_block")
            },
            containerColor = AppThemeLocal.AppColorsKey.current.primaryLvl2,
            title = stringResource(R.string.email_confirm_required),
            titleTextStyle = LocalAppTheme.typography.current.titleH3,
            secondaryTextColor = secondaryTextColor,
            descriptionText = secondaryText,
            disabledLabel = timeForGet,
            icon = R.drawable.ic_mail_confirm,
            isShowActionBttn = true,
            actionBttnOnClickAction = remember(onAction) {
                SendEmailConfirmationAction(onAction)
            },
            actionBttnTag = "profile_review_email_approval_block_send_bttn"
        )

        Spacer(Modifier.height(AppPaddings.regular))
    }
}

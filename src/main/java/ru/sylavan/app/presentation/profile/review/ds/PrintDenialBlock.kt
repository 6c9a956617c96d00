/*
 * Renders the card for refusing a printed receipt, with a switch whose value comes from the user's
 * refusePrintCheck flag in uiState.
 */
package ru.sylavan.app.presentation.profile.review.ds

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme.AppPaddings
import androidx.compose.foundation.layout.Spacer
import app.message.TitledMessage
import ru.sylavan.app.R
import androidx.compose.ui.res.stringResource

/**
 * Переключатель отказа от печатного чека.
 */
@Suppress("LongParameterList")
internal class PrintDenialBlock(
    private val uiState: ProfileReviewContractDS.UiState,
    private val onAction: (ProfileReviewContractDS.UiAction) -> Unit
) {

    @Composable
    operator fun invoke() {
        // The block holds no switch state of its own. Each toggle only emits OnRefuseCheckedChange
        // with the new value, so the value given to the switch changes only with a new uiState.
        // hasSwitch is null when the profile or user is missing.
        TitledMessage(
            modifier = Modifier.padding(horizontal = AppPaddings.regular),
            title = stringResource(R.string.check_refuse),
            descriptionText = stringResource(R.string.check_refuse_description),
            hasSwitch = uiState.profile?.user?.refusePrintCheck,
            icon = R.drawable.ic_check_refuse,
            isShowActionBttn = true,
            actionBttnOnCheckedChange = remember(onAction) {
                { isChecked: Boolean ->
                    onAction(ProfileReviewContractDS.UiAction.OnRefuseCheckedChange(isChecked))
                }
            },
            switchTag = "profile_review_print_denial_block_switch"
        )
        // The spacer is always added and separates this card from whatever follows.
        Spacer(Modifier.height(AppPaddings.regular))
    }
}

/*
 * Shows explanatory paragraphs about the user's kids. The text has two paragraphs when the state
 * holds no kids and three otherwise, and each paragraph is followed by the same spacing.
 */
package app.welvarel.ui

import androidx.compose.runtime.Composable
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import app.theme.AppDimens
import app.ui.compose.VerticalSpacer
import ru.sylavan.app.R
import ru.sylavan.app.presentation.profile.welvarel.WelvaRelUiState

@Composable
internal fun WelvaRelInfoContent(state: WelvaRelUiState) {
    // A null list and an empty list both count as having no kids.
    if (state.kids.isNullOrEmpty()) {
        Text(stringResource(R.string.my_kids_info_no_kids_p_1))
        VerticalSpacer(height = AppDimens.paragraphSpacing)
        Text(stringResource(R.string.my_kids_info_no_kids_p_2))
        // The trailing spacer also leaves a gap below the last paragraph.
        VerticalSpacer(height = AppDimens.paragraphSpacing)
    } else {
        Text(stringResource(R.string.my_kids_info_p_1))
        VerticalSpacer(height = AppDimens.paragraphSpacing)
        Text(stringResource(R.string.my_kids_info_p_2))
        VerticalSpacer(height = AppDimens.paragraphSpacing)
        Text(stringResource(R.string.my_kids_info_p_3))
        VerticalSpacer(height = AppDimens.paragraphSpacing)
    }
}

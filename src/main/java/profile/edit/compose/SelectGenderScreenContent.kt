package profile.edit.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.compose.sizedSpacer
import app.ui.iconItem
import resources.stringResource
import ru.sylavan.app.R
import ru.sylavan.app.presentation.profile.edit.ds.SelectGenderDialogDS
import app.theme.AppDimens
import app.theme.AppPaddings as AppSpacing
import theme.LocalAppColors
import theme.LocalAppTypography

@Composable
fun SelectGenderScreenContent(
    dialogDS: SelectGenderDialogDS
) {
    val colors = LocalAppColors.current
    // Seeded once from the dialog arguments; a null or unknown value counts as "not selected"
    // below.
    val gender = remember { mutableStateOf(dialogDS.arguments?.getString("gender")) }
    val typography = LocalAppTypography.current

    Column(
        modifier = Modifier
            .background(colors.primaryLvl1)
    ) {
        Text(
            text = stringResource(R.string.select_your_gender),
            modifier = Modifier.padding(horizontal = AppDimens.space16),
            style = typography.bodyB1
        )
        sizedSpacer(AppSpacing.space8)
        // Each option passes the shared gender state to its action, so the action can update the
        // check mark after choosing.
        iconItem(
            icon = if (gender.value == "F") R.drawable.ic_chosen_list else null,
            title = stringResource(R.string.female_select_gender),
            onClick = {
                dialogDS.onChoose(
                    GenderSelectOrViewRemovalAction(
                        dialog = dialogDS,
                        genderState = gender
                    )
                )
            }
        )
        iconItem(
            icon = if (gender.value == "M") R.drawable.ic_chosen_list else null,
            title = stringResource(R.string.male_select_gender),
            onClick = {
                dialogDS.onChoose(
                    MaleSelectAction(
                        dialog = dialogDS,
                        genderState = gender
                    )
                )
            }
        )
        // Anything other than "M" or "F", including null, shows this row as chosen.
        iconItem(
            icon = if (gender.value != "M" && gender.value != "F") R.drawable.ic_chosen_list else null,
            title = stringResource(R.string.not_selected),
            onClick = {
                dialogDS.onChoose(
                    OpenUrlOrSelectNoneAction(
                        dialog = dialogDS,
                        genderState = gender
                    )
                )
            }
        )
        sizedSpacer(AppSpacing.space16)
    }
}

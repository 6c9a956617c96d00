/*
 * Shows a gender picker: a title, then three options, with a check icon on the option matching the
 * current gender. The starting gender is read from the sheet's arguments under "gender" and held
 * in remembered state, which each click overwrites before the code is passed to onChoose. The
 * codes written are "F", "M" and "N"; when onChoose is null, a click only moves the check icon.
 */
package profile.edit.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.compose.VerticalSpacer
import app.ui.titledItem
import androidx.compose.ui.res.stringResource
import ru.sylavan.app.R
import ru.sylavan.app.presentation.profile.edit.ds.SelectGenderDialogDS
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.LocalAppColors
import theme.LocalAppTypography

@Composable
fun SelectGenderScreenContent(
    dialogDS: SelectGenderDialogDS
) {
    val colors = LocalAppColors.current
    // Computed once while this content stays in composition, so later changes to the arguments are
    // not picked up; missing arguments or a missing key give null.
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
        VerticalSpacer(AppPaddings.space8)
        // Each option updates the shared gender state, so the check mark follows the choice, and
        // reports the choice to the sheet's caller.
        titledItem(
            endIcon = if (gender.value == "F") R.drawable.ic_chosen_list else null,
            title = stringResource(R.string.female_select_gender),
            onClick = {
                gender.value = "F"
                dialogDS.onChoose?.invoke("F")
            }
        )
        titledItem(
            endIcon = if (gender.value == "M") R.drawable.ic_chosen_list else null,
            title = stringResource(R.string.male_select_gender),
            onClick = {
                gender.value = "M"
                dialogDS.onChoose?.invoke("M")
            }
        )
        // Catch-all check: null, "N" or any code other than "M" and "F" marks this option, so a
        // missing argument shows not selected.
        titledItem(
            endIcon = if (gender.value != "M" && gender.value != "F") R.drawable.ic_chosen_list else null,
            title = stringResource(R.string.not_selected),
            onClick = {
                gender.value = "N"
                dialogDS.onChoose?.invoke("N")
            }
        )
        VerticalSpacer(AppPaddings.space16)
    }
}

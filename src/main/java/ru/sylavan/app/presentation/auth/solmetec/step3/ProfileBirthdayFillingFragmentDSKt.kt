/*
 * Renders a three-option gender picker whose options are the codes "M", "F" and "N", and formats
 * digit strings as dotted dates. The row keeps its own selected code, seeded from the gender
 * parameter, so the tapped option turns black at once while the others stay grey. Each tap clears
 * focus, updates that state and passes the code with its localized label to onGenderClicked.
 * prepareBirthdate is independent of the row and only splits a string into two-character chunks.
 */
package ru.sylavan.app.presentation.auth.solmetec.step3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import app.ui.compose.AppSpacer
import app.ui.compose.withTestTag
import ru.sylavan.app.R
import app.theme.AppPaddings
import app.theme.AppDimens
import theme.LocalAppColors
import theme.LocalAppTypography

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SelectGenderRow(
    gender: String = "N",
    onGenderClicked: (String, String) -> Unit,
) {
    // The state is keyed on gender, so a new value from the caller resets the local selection; a
    // value other than "M", "F" or "N" leaves every option grey.
    var selectedGender by remember(gender) { mutableStateOf(gender) }

    Row(
        modifier = Modifier.padding(horizontal = AppPaddings.horizontalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val maleString = stringResource(id = R.string.male)
        val femaleString = stringResource(id = R.string.female)
        // Labels are resolved here during composition because the click lambdas cannot call
        // stringResource. Each label is used both as the shown text and as the label sent to the
        // callback.
        val notSelectedString = stringResource(id = R.string.not_selected)
        val focusManager = LocalFocusManager.current

        // clearFocus(true) forces any focused element to drop focus before the selection changes.
        Surface(
            onClick = {
                focusManager.clearFocus(true)
                selectedGender = "M"
                onGenderClicked("M", maleString)
            },
            modifier = Modifier
                .withTestTag("tv_male")
                .clip(RoundedCornerShape(AppDimens.cornerRadius)),
            shape = RoundedCornerShape(AppDimens.cornerRadius),
            color = LocalAppColors.current.primaryLvl1
        ) {
            // Only the text colour reflects selection, black for the active code and medium grey
            // otherwise; background, padding and style are the same for all three options.
            Text(
                text = maleString,
                modifier = Modifier
                    .background(LocalAppColors.current.primaryLvl1)
                    .padding(horizontal = AppPaddings.textHorizontalPadding, vertical = AppPaddings.textVerticalPadding),
                color = if (selectedGender == "M") LocalAppColors.current.regularBlack else LocalAppColors.current.primaryMediumGrey,
                style = LocalAppTypography.current.bodyB1
            )
        }
        AppSpacer(size = AppDimens.spacing)
        Surface(
            onClick = {
                focusManager.clearFocus(true)
                selectedGender = "F"
                onGenderClicked("F", femaleString)
            },
            modifier = Modifier
                .withTestTag("tv_female")
                .clip(RoundedCornerShape(AppDimens.cornerRadius)),
            shape = RoundedCornerShape(AppDimens.cornerRadius),
            color = LocalAppColors.current.primaryLvl1
        ) {
            Text(
                text = femaleString,
                modifier = Modifier
                    .background(LocalAppColors.current.primaryLvl1)
                    .padding(horizontal = AppPaddings.textHorizontalPadding, vertical = AppPaddings.textVerticalPadding),
                color = if (selectedGender == "F") LocalAppColors.current.regularBlack else LocalAppColors.current.primaryMediumGrey,
                style = LocalAppTypography.current.bodyB1
            )
        }
        AppSpacer(size = AppDimens.spacing)
        Surface(
            onClick = {
                focusManager.clearFocus(true)
                selectedGender = "N"
                onGenderClicked("N", notSelectedString)
            },
            modifier = Modifier
                .withTestTag("tv_gender_not_selected")
                .clip(RoundedCornerShape(AppDimens.cornerRadius)),
            shape = RoundedCornerShape(AppDimens.cornerRadius),
            color = LocalAppColors.current.primaryLvl1
        ) {
            Text(
                text = notSelectedString,
                modifier = Modifier
                    .background(LocalAppColors.current.primaryLvl1)
                    .padding(horizontal = AppPaddings.textHorizontalPadding, vertical = AppPaddings.textVerticalPadding),
                color = if (selectedGender == "N") LocalAppColors.current.regularBlack else LocalAppColors.current.primaryMediumGrey,
                style = LocalAppTypography.current.bodyB1
            )
        }
    }
}

// Turns a digits-only date such as "01021990" into "01.02.1990"
fun String.prepareBirthdate(): String {
    // Only the chunks at index 0 and 1 get a trailing dot, so "010" gives "01.0." and "0102" gives
    // "01.02.". Extra digits stay in the year part, so "0102199012" gives "01.02.199012". An empty
    // string gives an empty result.
    return try {
        this.chunked(2)
            .mapIndexed { index, s ->
                if (index <= 1) "$s." else s
            }
            .joinToString(separator = "")
    } catch (e: Exception) {
        ""
    }
}

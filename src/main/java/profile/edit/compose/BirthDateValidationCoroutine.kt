/*
 * Checks the birth date text held in Compose state and writes the resulting message, or null when
 * the validator reports none, into the birth date error state.
 */
package profile.edit.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import ru.sylavan.app.presentation.profile.edit.ds.ProfileEditFragmentDS
import ru.sylavan.app.presentation.profile.edit.ds.getStringOrNull

private suspend fun birthDateValidation(
    context: Context,
    dialogDS: ProfileEditFragmentDS,
    birthDayState: MutableState<String?>,
    birthDayErrorState: MutableState<String?>,
) {
    // Null or blank input is skipped, so any existing error text stays as it was.
    birthDayState.value?.let { value ->
        if (value.isNotBlank()) {
            val validator = dialogDS.validationViewModel.birthDateValidatorRegistration
            val error = validator.validate(value)
            val errorText = context.getStringOrNull(error)
            birthDayErrorState.value = errorText
        }
    }
}

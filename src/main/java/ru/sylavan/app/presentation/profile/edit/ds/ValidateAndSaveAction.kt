package ru.sylavan.app.presentation.profile.edit.ds

import android.content.Context
import androidx.compose.runtime.MutableState

// Validates name, surname and email; saves only when no field shows an error.
internal fun validateAndSaveAction(
    context      : Context,
    fragment     : ProfileEditFragmentDS,
    onSave       : (ProfileEditFragmentDS.UserInfo) -> Unit,
    nameField    : MutableState<String>,
    nameError    : MutableState<String?>,
    surnameField : MutableState<String>,
    surnameError : MutableState<String?>,
    emailField   : MutableState<String>,
    emailError   : MutableState<String?>,
    phoneError   : MutableState<String?>,
    gender       : MutableState<String?>
): () -> Unit = {
            nameError.value  = context.getStringOrNull(fragment.validationViewModel.nameValidator.validate(nameField.value))
            surnameError.value  = context.getStringOrNull(fragment.validationViewModel.surnameValidator.validate(surnameField.value))
            emailError.value = context.getStringOrNull(fragment.validationViewModel.emailValidator.validate(emailField.value))

            if (  nameError.value == null
                    && surnameError.value == null
                    && emailError.value == null
                    && phoneError.value == null
            ) onSave.invoke(ProfileEditFragmentDS.UserInfo(
                name    = nameField.value,
                surname = surnameField.value,
                email   = emailField.value,
                sex     = gender.value ?: ""
            ))
        }

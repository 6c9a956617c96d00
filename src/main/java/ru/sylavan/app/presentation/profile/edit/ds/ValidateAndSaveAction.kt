package ru.sylavan.app.presentation.profile.edit.ds

import android.content.Context
import androidx.compose.runtime.MutableState

// Validates name, surname and email; saves only when no field (birthday included) shows an error.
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
    birthdayError : MutableState<String?>,
    birthdayField : MutableState<String>
): () -> Unit = {
            nameError.value  = context.getStringOrNull(fragment.validationViewModel.nameValidator.validate(nameField.value))
            surnameError.value  = context.getStringOrNull(fragment.validationViewModel.surnameValidator.validate(surnameField.value))
            emailError.value = context.getStringOrNull(fragment.validationViewModel.emailValidator.validate(emailField.value))

            if (  nameError.value == null
                    && surnameError.value == null
                    && emailError.value == null
                    && birthdayError.value.isNullOrBlank()
            ) onSave.invoke(ProfileEditFragmentDS.UserInfo(
                firstNameValue = nameField.value,
                lastNameValue  = surnameField.value,
                emailValue     = emailField.value,
                birthdate      = birthdayField.value
            ))
        }

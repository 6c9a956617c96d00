/*
 * Validates the contact form and submits it only when every check passes. Each invocation
 * recomputes all five error states from the validators that the view model holds, so every field
 * shows its own error at once. If none is set, it builds a MessageContactInfo and passes it to the
 * onSubmit callback.
 */
package app.feedback.contacts

import android.content.Context
import androidx.compose.runtime.MutableState
import ru.sylavan.app.presentation.feedback.ds.ContactsDataFragmentDS
import ru.sylavan.app.presentation.feedback.ds.MessageContactInfo
import ru.sylavan.app.presentation.feedback.ds.restorePhoneFromInputField
import ru.sylavan.app.presentation.profile.edit.ds.getStringOrNull

class ContactsSubmitAction(
    private val context: Context,
    private val viewModel: ContactsDataFragmentDS,
    private val onSubmit: (MessageContactInfo) -> Unit,
    private val nameInput: MutableState<String>,
    private val nameErrorState: MutableState<String?>,
    private val surnameInput: MutableState<String>,
    private val surnameErrorState: MutableState<String?>,
    private val emailInput: MutableState<String>,
    private val emailErrorState: MutableState<String?>,
    private val phoneInput: MutableState<String>,
    private val phoneErrorState: MutableState<String?>,
    private val storeErrorState: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        // Each error state is reassigned on every call, not only when a check fails.
        nameErrorState.value = context.getStringOrNull(viewModel.validationViewModel.nameValidator.validate(nameInput.value))
        surnameErrorState.value = context.getStringOrNull(
            viewModel.validationViewModel.surnameValidator.validate(
                surnameInput.value,
            ),
        )
        emailErrorState.value = context.getStringOrNull(
            viewModel.validationViewModel.emailValidator.validate(emailInput.value),
        )
        // The phone is validated in the same restored form that is later submitted, not as the
        // masked text shown in the field.
        phoneErrorState.value = context.getStringOrNull(
            viewModel.validationViewModel.phoneValidator.validate(phoneInput.value.restorePhoneFromInputField()),
        )
        storeErrorState.value = context.getStringOrNull(
            viewModel.flowViewModel.validateHypermarket(
                viewModel.flowViewModel.selectedStore.value,
            ),
        )
        // This check reads the states just written, so the submit depends on all five assignments
        // above having run first.
        if (
            nameErrorState.value == null &&
            surnameErrorState.value == null &&
            emailErrorState.value == null &&
            phoneErrorState.value == null &&
            storeErrorState.value == null
        ) {
            // With no selected store, the id falls back to -1L.
            onSubmit(
                MessageContactInfo(
                    firstName = nameInput.value,
                    surName = surnameInput.value,
                    email = emailInput.value,
                    phone = phoneInput.value.restorePhoneFromInputField(),
                    storeId = viewModel.flowViewModel.selectedStore.value?.id ?: -1L,
                ),
            )
        }
    }
}

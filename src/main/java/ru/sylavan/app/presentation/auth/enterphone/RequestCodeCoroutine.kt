/*
 * Shows loading, asks the phone interactor for a code for the given number, then navigates to
 * phone confirmation with the response and that number.
 */
package ru.sylavan.app.presentation.auth.enterphone

import android.content.res.Resources

internal suspend fun RequestCodeCoroutine(viewModel: EnterPhoneViewModelDS, phone: String, resources: Resources) {
    viewModel.loading.postValue(true)
    val response: String = viewModel.enterPhoneInteractor.requestCode(phone, resources)
    viewModel.navigateTo(AuthNavigation.NavigateToConfirmPhone(response, phone))
}

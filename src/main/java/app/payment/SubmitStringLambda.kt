/*
 * Callback taking a number: it turns on the view model's progress flag, then dispatches
 * StartWebAuthorizationWithPhoneNumber with that number and the view model's reason.
 */
package app.payment

import kotlin.jvm.internal.Lambda

internal class SubmitStringLambda(private val viewModel: PhoneAuthViewModel) :
    Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(number: String) {
        viewModel.progress.value = true
        viewModel.reducer.dispatch(
            StartWebAuthorizationWithPhoneNumber(number, viewModel.reason)
        )
    }
}

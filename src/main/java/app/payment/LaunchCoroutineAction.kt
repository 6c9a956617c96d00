/*
 * When invoked, launches sendCreateOtpRequest with the stored parameters in the view model's scope
 * and returns without waiting for it.
 */
package app.payment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LaunchCoroutineAction(
    private val model: BasePayViewModel,
    private val request: CreateOtpSdkUseCaseParams
) : Function0<Unit> {

    override fun invoke() {
        model.viewModelScope.launch {
            model.sendCreateOtpRequest(model, request)
        }
    }
}

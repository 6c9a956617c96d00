/*
 * Holds the birthday step's state and, when next is pressed, sends the chosen gender with the
 * entered birthdate to the review navigation target.
 */
package ru.sylavan.app.presentation.auth.solmetec.step3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.deeplink.AppError
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.validation.ValidationInteractor
import ru.sylavan.app.presentation.auth.enterphone.AuthNavigation
import ru.sylavan.app.util.CurrentDateProvider

class ProfileBirthdayFillingViewModelDS(
    validationInteractor: ValidationInteractor,
    dateProvider: CurrentDateProvider,
    override val analyticsInteractor: AnalyticsInteractor,
) : BaseComposeViewModelDS() {

    override fun isFullscreenError(): () -> Boolean = { false }

    override fun onRefreshClick() {
    }

    fun onNextClick(birthdate: String) {
        // gender is read at call time, so the screen must set it before this call; otherwise "N",
        // its initial value, is sent.
        navigateTo(AuthNavigation.NavigateToSolmeTecReview(gender, birthdate))
    }

    val fieldValidationErrorLiveData: LiveData<AppError.MessageError> = MutableLiveData()

    var gender = "N"
}

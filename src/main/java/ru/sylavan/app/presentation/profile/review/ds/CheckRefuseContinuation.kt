package ru.sylavan.app.presentation.profile.review.ds

import ru.sylavan.app.domain.model.User
import ru.sylavan.app.domain.model.fromDomainModel

/**
 * The update must finish before the refetch, so the stored profile shows the saved refusePrintCheck
 * flag. A failing update throws and the state stays unchanged.
 */
suspend fun ProfileReviewViewModelDS.checkRefuseChecked(user: User, checked: Boolean) {
    userInteractor.updateUser(
        user.copy(
            birthdate = "",
            refusePrintCheck = checked
        ).fromDomainModel()
    )
    val newProfile = userInteractor.fetchNewUserWithReplacements()
    updateUiState {
        copy(profile = newProfile)
    }
}

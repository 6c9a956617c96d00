package ru.sylavan.app.presentation.main.more.sections

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Loads the screen data and writes it into the state together with the current login flag.
 */
internal suspend fun requestMoreData(
    viewModel: MoreViewModelDS,
    uiState: MutableStateFlow<MoreContract.UiState>,
) {
    // The state is taken before loading and then updated with the loaded data
    val currentState = uiState.value
    val moreData = viewModel.moreInteractor.getMoreData()
    uiState.value =
        currentState.copy(
            moreData = moreData,
            isUserLoggedIn = viewModel.authTokenInteractor.isUserLoggedIn,
        )
}

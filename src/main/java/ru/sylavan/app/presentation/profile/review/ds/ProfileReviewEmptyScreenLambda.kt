/*
 * Renders ProfileReviewScreen with a default UiState and a side-effect flow that never emits. Its
 * context is set to delivery mode with imAvailable on.
 */
package ru.sylavan.app.presentation.profile.review.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.emptyFlow
import ru.sylavan.app.domain.model.context.AppContext
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import ru.sylavan.app.presentation.profile.review.ds.ProfileReviewContractDS.UiState

@Composable
internal fun ProfileReviewEmptyScreenLambda() =
    ProfileReviewScreen(
        sharedContext = remember {
            // remember keeps this MutableState across recompositions, so writes to sharedContext
            // last until the composable leaves composition.
            mutableStateOf(
                AppContext.EMPTY.copy(
                    purchaseMethod = SelectedReceivingMethod.DELIVERY.code,
                    imAvailable = true,
                ),
            )
        },
        uiState = UiState(),
        sideEffect = emptyFlow(),
        isNotificationEnabled = ReturnFalse,
        onAction = EmptyUiActionHandler,
        onNavigate = EmptyNavigationHandler,
    )

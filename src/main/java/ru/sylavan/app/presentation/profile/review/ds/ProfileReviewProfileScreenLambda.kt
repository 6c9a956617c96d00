/*
 * Renders ProfileReviewScreen like the empty variant, but UiState holds a NewProfile built from
 * fixed literals. The user has one address and one recipient, and both personalDataPermission and
 * refusePrintCheck are true. The side-effect flow still never emits, and isNotificationEnabled
 * gets ReturnFalse. The navigation handler passed is EmptyNavigationHandlerAlt rather than the
 * empty variant's EmptyNavigationHandler.
 */
package ru.sylavan.app.presentation.profile.review.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.emptyFlow
import ru.sylavan.app.data.model.response.NewProfile
import ru.sylavan.app.data.model.response.NewUser
import ru.sylavan.app.domain.model.context.AppContext
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import ru.sylavan.app.presentation.profile.review.ds.ProfileReviewContractDS.UiState

/**
 * Every UiState field except profile keeps its default, so isLoading stays false and promocodes
 * and limits stay null.
 */
@Composable
internal fun ProfileReviewProfileScreenLambda() =
    ProfileReviewScreen(
        sharedContext = remember {
            // The context starts from AppContext.EMPTY with only purchaseMethod and imAvailable
            // overridden. remember keeps it across recompositions.
            mutableStateOf(
                AppContext.EMPTY.copy(
                    purchaseMethod = SelectedReceivingMethod.DELIVERY.code,
                    imAvailable = true,
                ),
            )
        },
        uiState = UiState(
            profile = NewProfile(
                uuid = "123",
                user = NewUser(
                    firstName = "1233",
                    lastName = "asdsd",
                    sex = "M",
                    birthdate = "010101",
                    email = "sad",
                    personalDataPermission = true,
                    refusePrintCheck = true,
                    addressesCount = 1,
                    recipientsCount = 1,
                    phone = "123",
                    emailTemp = "123",
                ),
            ),
        ),
        sideEffect = emptyFlow(),
        isNotificationEnabled = ReturnFalse,
        onAction = EmptyUiActionHandler,
        onNavigate = EmptyNavigationHandlerAlt,
    )

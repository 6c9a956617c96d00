package profile.edit.compose

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.emptyFlow
import ru.sylavan.app.data.model.response.NewUser
import ru.sylavan.app.domain.model.ConfigUrls
import ru.sylavan.app.presentation.profile.edit.ds.ProfileEditFragmentDS
import ru.sylavan.app.presentation.profile.edit.ds.UserInfoNoOp

/**
 * Renders the edit screen with fixed sample data and no-op callbacks, so nothing navigates or
 * saves.
 */
@Composable
fun ProfileEditPreview(dialogDS: ProfileEditFragmentDS) {
    // The "M" value here makes the male option appear selected wherever sex is read.
    val user = NewUser(
        firstName = "Василий",
        lastName = "Чапаев",
        sex = "M",
        birthdate = "10.10.2000",
        email = "user@mail.example",
        personalDataPermission = true,
        refusePrintCheck = false,
        addressesCount = 11,
        recipientsCount = 0,
        phone = "000000000"
    )

    val urls = ConfigUrls(
        billingRules = "aowfowakfg",
        orderRules = "aopgwkwapogk",
        loyaltyRules = "aofgkowgmwa",
        phparamsAppName = "awfwaf",
        ofertaText = "awfawfg"
    )

    // No progress, no error and an empty effect flow keep the screen in its plain loaded state.
    dialogDS.ProfileEditScreen(
        isProgress = false,
        error = null,
        effects = emptyFlow(),
        onNavigate = noOpNavigationCallback,
        logoutAction = noOpActionFirst,
        currentUser = user,
        urls = urls,
        onBackPress = null,
        userDataEditAction = noOpActionSecond,
        changePhoneClick = noOpActionThird,
        changePhoneVisibility = noOpActionFourth,
        textValidatorList = UserInfoNoOp
    )
}

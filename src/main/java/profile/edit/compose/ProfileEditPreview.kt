/*
 * Renders the profile edit screen with fixed sample user data and link values, for previewing,
 * with every callback doing nothing.
 */
package profile.edit.compose

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.emptyFlow
import ru.sylavan.app.data.model.response.NewUser
import ru.sylavan.app.domain.model.ConfigUrls
import ru.sylavan.app.presentation.profile.edit.ds.ProfileEditFragmentDS
import ru.sylavan.app.presentation.profile.edit.ds.UserInfoNoOp

@Composable
fun ProfileEditPreview(dialogDS: ProfileEditFragmentDS) {
    // Fixed sample user whose fields fill each part of the form.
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

    // Fixed agreement and rules link values passed to the screen as configUrls.
    val urls = ConfigUrls(
        agreementPd = "aowfowakfg",
        agreementPl = "aopgwkwapogk",
        agreementIm = "aofgkowgmwa",
        agreementCl = "awfwaf",
        childrenRules = "awfawfg"
    )

    // No error, no field error, not refreshing and an empty side-effect flow; the callbacks are
    // the empty placeholders and UserInfoNoOp.
    dialogDS.ProfileEditScreen(
        isRefreshing = false,
        error = null,
        sideEffect = emptyFlow(),
        onNavigate = noOpNavigationCallback,
        onRefresh = noOpActionFirst,
        user = user,
        configUrls = urls,
        fieldError = null,
        onBirthdayClick = noOpActionSecond,
        onPhoneClick = noOpActionThird,
        onGenderClick = noOpActionFourth,
        onSave = UserInfoNoOp
    )
}

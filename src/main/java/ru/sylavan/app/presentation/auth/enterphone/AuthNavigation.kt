/*
 * Closed set of targets the auth flow emits through the shared CommonNavigation contract. Objects
 * are destinations that take no arguments. Data classes carry the values the next screen needs,
 * such as the temporary token and phone number for confirmation. Because the class is sealed, a
 * `when` over it can be exhaustive.
 */
package ru.sylavan.app.presentation.auth.enterphone

import ru.sylavan.app.designsystem.mvi.CommonNavigation

sealed class AuthNavigation : CommonNavigation {

    data class NavigateToConfirmPhone(
        val tmpToken: String,
        val phoneNumber: String
    ) : AuthNavigation()

    object NavigateToShoppingList : AuthNavigation()

    object NavigateToOrder : AuthNavigation()

    data class NavigateToAddCard(val firstName: String) : AuthNavigation()

    data class NavigateToProfileEmailFilling(
        val firstName: String,
        val lastName: String
    ) : AuthNavigation()

    data class NavigateToProfileBirthdayFilling(val email: String) : AuthNavigation()

    data class NavigateToSolmeTecReview(
        val gender: String,
        val birthDate: String
    ) : AuthNavigation()
}

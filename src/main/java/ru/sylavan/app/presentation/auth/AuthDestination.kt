package ru.sylavan.app.presentation.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where the auth flow leads once the user has signed in; passed to the flow as its
 * "authDestination" argument.
 */
sealed class AuthDestination : Parcelable {

    @Parcelize
    data object MAIN : AuthDestination()

    @Parcelize
    data object CHAT : AuthDestination()

    @Parcelize
    data object PROFILE : AuthDestination()

    @Parcelize
    data object PROFILE_PROMOCODES : AuthDestination()

    @Parcelize
    data object FAVORITES : AuthDestination()

    @Parcelize
    data object CARD : AuthDestination()

    @Parcelize
    data object MESSAGES : AuthDestination()

    @Parcelize
    data object HISTORY : AuthDestination()

    /** A personal offer banner, opened again after sign-in. */
    @Parcelize
    data class PersonalPromotion(val actionId: String, val promoId: String) : AuthDestination()

    /** A shopping list invitation, accepted after sign-in. */
    @Parcelize
    data class ShoppingList(val token: String) : AuthDestination()
}

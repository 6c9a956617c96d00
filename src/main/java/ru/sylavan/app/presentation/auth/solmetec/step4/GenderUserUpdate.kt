/*
 * Returns a copy of the user whose sex is set to the given gender.
 */
package ru.sylavan.app.presentation.auth.solmetec.step4

import ru.sylavan.app.domain.model.NewUser

internal class GenderUserUpdate(
    private val gender: String,
) : (NewUser) -> NewUser {
    override fun invoke(user: NewUser): NewUser = user.copy(sex = gender)
}

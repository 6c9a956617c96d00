/*
 * Returns a copy of a NewUser with the given first name and email, keeping its other fields.
 */
package ru.sylavan.app.presentation.auth.solmetec.qiuck

import ru.sylavan.app.domain.model.NewUser

class UserDetailsUpdater(
    private val firstName: String,
    private val email: String
) : (NewUser) -> NewUser {
    override fun invoke(user: NewUser): NewUser = user.copy(
        firstName = firstName,
        email = email
    )
}

package ru.sylavan.app.presentation.auth.solmetec.step4

import ru.sylavan.app.domain.model.NewUser

/**
 * User update that sets both the Pl and the Im communication permission to one value.
 */
internal class AgreedUserUpdate(
    private val agreed: Boolean,
) : (NewUser) -> NewUser {
    override fun invoke(user: NewUser): NewUser = user.copy(
        jalsaNexPl = agreed,
        jalsaNexIm = agreed,
    )
}

package ru.sylavan.app.designsystem.base

import com.google.android.material.textfield.o_2
import ru.sylavan.app.designsystem.mvi.CommonNavigation

/** Обработчик клика по действию в snackbar. */
class SnackActionNavigation(
    private val onNavigate: (CommonNavigation) -> Unit,
) : (String) -> Unit {
    /**
     * Receives the action's string and passes it along with the navigation callback unchanged.
     */
    override fun invoke(it: String) {
        o_2.a(onNavigate, it)
    }
}

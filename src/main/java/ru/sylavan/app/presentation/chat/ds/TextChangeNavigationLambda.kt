package ru.sylavan.app.presentation.chat.ds

import com.google.android.material.textfield.o_2
import ru.sylavan.app.designsystem.mvi.CommonNavigation

/**
 * Passes each changed text, together with the navigation callback, to o_2.a.
 */
class TextChangeNavigationLambda(
    private val onNavigation: (CommonNavigation) -> Unit
) : (String) -> Unit {
    override fun invoke(text: String) {
        o_2.a(onNavigation, text)
    }
}

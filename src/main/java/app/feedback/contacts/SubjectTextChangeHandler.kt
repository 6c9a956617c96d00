package app.feedback.contacts

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class SubjectTextChangeHandler(
    private val onNavigate: (CommonNavigation) -> Unit,
) : (String) -> Unit {
    /**
     * Passes the typed text and the navigation callback to the helper with no change.
     */
    override fun invoke(text: String) {
        com.google.android.material.textfield.o_2.a(onNavigate, text)
    }
}

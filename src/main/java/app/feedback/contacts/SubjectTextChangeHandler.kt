package app.feedback.contacts

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class SubjectTextChangeHandler(
    private val onNavigate: (CommonNavigation) -> Unit,
) : (String) -> Unit {
    /**
     * Sends the text, unchanged, to the navigation callback as a URL or deep link.
     */
    override fun invoke(text: String) {
        onNavigate(CommonNavigation.HandleUrlOrDeeplink(text))
    }
}

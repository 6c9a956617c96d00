package solmetec.review

import ru.sylavan.app.designsystem.mvi.CommonNavigation

/**
 * Forwards the email value to navigateTo with the navigate callback.
 */
class EmailNavigationForwarder(val navigate: (CommonNavigation) -> Unit) :
    Function1<String, Unit> {
    override fun invoke(value: String) {
        navigateTo(navigate, value)
    }
}

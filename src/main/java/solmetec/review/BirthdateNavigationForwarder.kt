package solmetec.review

import ru.sylavan.app.designsystem.mvi.CommonNavigation

/**
 * Opens the clicked agreement link through the navigate callback.
 */
class BirthdateNavigationForwarder(val navigate: (CommonNavigation) -> Unit) :
    Function1<String, Unit> {
    override fun invoke(value: String) {
        navigate(CommonNavigation.HandleUrl(value))
    }
}

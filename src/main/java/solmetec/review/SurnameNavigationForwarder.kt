package solmetec.review

import ru.sylavan.app.designsystem.mvi.CommonNavigation

/**
 * Forwards the surname value to navigateTo with the navigate callback.
 */
class SurnameNavigationForwarder(val navigate: (CommonNavigation) -> Unit) :
    Function1<String, Unit> {
    override fun invoke(value: String) {
        navigateTo(navigate, value)
    }
}

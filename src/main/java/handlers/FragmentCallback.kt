package handlers

import ru.sylavan.app.presentation.base.fragment.BaseFragment

/**
 * Error callback of a link opened from a screen: the failure goes to the screen's view model
 * error, which the screen's error observer shows.
 */
class FragmentCallback(
    private val fragment: BaseFragment<*>,
    private val kind: Int
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        fragment.obtainViewModel().error.postValue(error)
    }
}

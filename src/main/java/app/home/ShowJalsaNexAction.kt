/*
 * Opens the JalsaNex bottom sheet for an alert info value, using the home fragment's child
 * fragment manager so the sheet belongs to that fragment.
 */
package app.home

import ru.sylavan.app.presentation.main.general.home.HomeFragment
import ru.sylavan.app.presentation.main.general.home.jalsanex.JalsaNexAlertInfo
import ru.sylavan.app.presentation.main.general.home.jalsanex.ds.JalsaNexBottomSheetDS

/**
 * Shows [JalsaNexBottomSheetDS] for the passed [JalsaNexAlertInfo]
 *
 * @param fragment [HomeFragment]
 */
class ShowJalsaNexAction(private val fragment: HomeFragment) : (Any) -> Unit {

    override fun invoke(value: Any) {
        // A value of any other type fails here with ClassCastException.
        value as JalsaNexAlertInfo

        JalsaNexBottomSheetDS.show(
            value,
            fragment.childFragmentManager
        )
    }
}

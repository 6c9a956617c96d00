package app.home

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.IOException
import layout.Coordinates
import ru.sylavan.app.presentation.auth.sso.goToAuthAlert
import ru.sylavan.app.presentation.main.general.home.HomeFragment
import storage.DiskCache
import textfield.FieldState

/**
 * A callback function whose behaviour is selected by an `Int` value that is passed to the constructor
 * It uses a `when` expression to determine the kind of event to handle
 *
 * @param type the kind of event to handle (0 shows the auth alert from `HomeFragment`,
 * 1 marks an I/O error on [DiskCache], any other value stores the passed [Coordinates])
 */
class HomeCallback(private val target: Any, private val type: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // Both casts throw ClassCastException if the type and target do not match, so
                // callers must pair type 0 with HomeFragment.
                val fragment = value as BottomSheetDialogFragment
                val homeFragment = target as HomeFragment
                homeFragment.viewModel.trackHomeScreenEvent("button_login")
                goToAuthAlert(
                    homeFragment.childFragmentManager,
                    onOkResult = NavigateToAuthFlowAction(target)
                )
                // The sheet is dismissed only after the alert is queued on the home fragment's
                // child manager, which outlives the sheet.
                fragment.dismiss()
            }

            1 -> {
                // The exception is only cast, never read; any IOException, or null, just flags the
                // cache.
                value as IOException?
                target as DiskCache
                target.hasErrors = true
            }

            else -> {
                // A null layout holder skips the assignment through the safe call, so the
                // coordinates are dropped.
                val coordinates = value as Coordinates
                (target as FieldState).layoutHolder()?.coordinates = coordinates
            }
        }
    }
}

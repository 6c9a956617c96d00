@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.IOException
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.ui.layout.LayoutCoordinates
import coil.disk.DiskLruCache
import ru.sylavan.app.presentation.auth.sso.goToAuthAlert
import ru.sylavan.app.presentation.main.general.home.HomeFragment

/**
 * A callback function whose behaviour is selected by an `Int` value that is passed to the constructor
 * It uses a `when` expression to determine the kind of event to handle
 *
 * @param type the kind of event to handle (0 shows the auth alert from `HomeFragment`,
 * 1 marks a journal I/O error on [DiskLruCache], any other value stores the passed decoration box
 * [LayoutCoordinates] of a text field)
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
                target as DiskLruCache
                DiskLruCache::class.java.getDeclaredField("hasJournalErrors").apply { isAccessible = true }.setBoolean(target, true)
            }

            else -> {
                // A null layout holder skips the assignment through the safe call, so the
                // coordinates are dropped.
                val coordinates = value as LayoutCoordinates
                (target as LegacyTextFieldState).layoutResult?.decorationBoxCoordinates = coordinates
            }
        }
    }
}

package app.pickaddress.support

import ru.sylavan.app.presentation.profile.delivery_addresses.ds.pickaddress.PickAddressFragmentDS

class ScreenOpenTrackerAction(
    private val target: Any,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Kind 0 tracks the screen opening on the fragment, any other kind runs the target as a callback
        when (kind) {
            0 -> (target as PickAddressFragmentDS).manuallyTrackScreenOpen()
            else -> (target as () -> Unit).invoke()
        }
    }
}

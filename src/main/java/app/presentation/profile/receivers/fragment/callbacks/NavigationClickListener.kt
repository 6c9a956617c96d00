/*
 * Binds the toolbar's back arrow on the receivers screen to the navigation back stack.
 */
package app.presentation.profile.receivers.fragment.callbacks

import android.view.View
import androidx.navigation.fragment.findNavController
import ru.sylavan.app.presentation.profile.receivers.ReceiversFragment

/**
 * The toolbar's back arrow: leaves the receivers screen.
 */
class NavigationClickListener(private val fragment: ReceiversFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // Pops the current destination. When nothing can be popped, popBackStack returns false and
        // nothing happens.
        fragment.findNavController().popBackStack()
    }
}

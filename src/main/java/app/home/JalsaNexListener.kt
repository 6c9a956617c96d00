/*
 * Answers any fragment result by showing the communication-permission-granted snackbar on the home
 * screen's root view, ignoring the request key and the bundle.
 */
package app.home

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import ru.sylavan.app.R
import ru.sylavan.app.extension.android.view.showSnackMessage
import ru.sylavan.app.presentation.main.general.home.HomeFragment

class JalsaNexListener(private val fragment: HomeFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val root = fragment.binding.root
        // The new snackbar replaces whatever reference the fragment held before.
        fragment.snackbar = root.showSnackMessage(R.string.communication_permission_granted)
    }
}

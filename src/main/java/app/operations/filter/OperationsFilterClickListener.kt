/*
 * Closes the filter screen on any click by popping the fragment's navigation back stack, which
 * returns to the previous destination.
 */
package app.operations.filter

import android.view.View
import androidx.navigation.fragment.findNavController
import ru.sylavan.app.presentation.syvidor.filter.OperationsFilterFragment

internal class OperationsFilterClickListener(private val fragment: OperationsFilterFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.findNavController().popBackStack()
    }
}

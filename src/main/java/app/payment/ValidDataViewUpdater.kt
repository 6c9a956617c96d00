/*
 * Writes each DivaricationFragmentData into the holder's ValidDataBinding. Valid data shows the
 * group and sets both title and subtitle, while invalid data hides the group and sets only the
 * title.
 */
package app.payment

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import app.pay.spay.ViewBindingNotInitializedException

class ValidDataViewUpdater(
    private val viewHolder: ScreenHolder,
) : FlowCollector<DivaricationFragmentData> {
    override suspend fun emit(value: DivaricationFragmentData) {
        // An emit that comes before the binding exists throws ViewBindingNotInitializedException.
        val binding = (viewHolder.binding ?: throw ViewBindingNotInitializedException) as ValidDataBinding
        if (value.isDataValid) {
            binding.spayValidDataGroup.visibility = View.VISIBLE
            binding.titleText.text = value.title
            binding.subtitleText.text = value.subtitle
        } else {
            binding.spayValidDataGroup.visibility = View.GONE
            binding.titleText.text = value.title
        }
    }
}

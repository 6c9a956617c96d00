/*
 * Click handler shared by two screens. Switch 0 sends a back press to the PeldaLiaFragment's
 * activity. Other values hide the suggestions list and the keyboard, then construct
 * SuggestionsFocusCoroutine with the dialog inside its lifecycle scope.
 */
package app.peldalia

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.address.listeners.SuggestionsFocusCoroutine
import kotlinx.coroutines.launch
import ru.sylavan.app.extension.android.view.hideKeyboard
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment
import ru.sylavan.app.presentation.peldalia.adress_details.ContextAddressDetailsDialog

/**
 * A switch of 0 expects a PeldaLiaFragment, and any other value expects a
 * ContextAddressDetailsDialog.
 */
class FragmentClickListener(
    @JvmField
    val target: BaseFragment<*>,
    @JvmField
    val switch: Int,
) : View.OnClickListener {
  override fun onClick(view: View?) {
    when (switch) {
      0 -> {
        val fragment = target as PeldaLiaFragment
        // getActivity() is null once the fragment is detached, and the back press is then skipped.
        fragment.getActivity()?.onBackPressed()
      }
      else -> {
        val dialog = target as ContextAddressDetailsDialog
        dialog.addressViewModel.showSuggestionsRecycler.value = false
        // view!! throws if onClick receives a null view.
        view!!.hideKeyboard()
        // Work launched in lifecycleScope is cancelled when the dialog's lifecycle is destroyed.
        dialog.lifecycleScope.launch()
        {
          SuggestionsFocusCoroutine(dialog)
				}
      }
    }
	}
}

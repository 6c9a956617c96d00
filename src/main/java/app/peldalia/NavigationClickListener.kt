/*
 * Both branches cast target to the type they need, so a mismatched target throws
 * ClassCastException only when clicked.
 */
package app.peldalia

import android.view.View
import androidx.fragment.app.Fragment
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment

/**
 * A switch of 0 opens store selection from PeldaLiaFragment. Any other value dismisses a
 * BaseBottomSheetFragmentDS.
 */
class NavigationClickListener(
    @JvmField
    val target: Fragment,
    @JvmField
    val switch: Int,
) : View.OnClickListener {
  override fun onClick(view: View?) {
    when (switch) {
      0 -> {
        val fragment = target as PeldaLiaFragment
        fragment.viewModel.skipSelection = true
        // The hypermarket id is sent as a string. With no selection, ?.id.toString() yields the
        // text "null".
        fragment.appNavigator.navigateToSelectStore(false,
            fragment.viewModel.selectedHypermarket.value?.id.toString(),
            null, false, fragment.screenId)
      }
      else -> {
        val sheet = target as BaseBottomSheetFragmentDS
        // tappedOutside is set before dismissing. dismissAllowingStateLoss lets the dismissal go
        // through even after the state has been saved.
        sheet.tappedOutside = true
        sheet.dismissAllowingStateLoss()
      }
    }
	}
}

package app.peldalia

import android.view.View
import androidx.fragment.app.Fragment
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.domain.model.context.Store
import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment

/**
 * A switch of 0 opens store selection from PeldaLiaFragment. Any other value dismisses a
 * BaseBottomSheetFragmentDS.
 */
class NavigationClickListener(
    @JvmField
    val `target`: Fragment,
    @JvmField
    val `switch`: Int,
) : View.OnClickListener {
  override fun onClick(view: View?) {
    when (`switch`) {
      0 -> {
        val _this = target as PeldaLiaFragment
        _this.viewModel.skipSelection = true
        _this.appNavigator.navigateToSelectStore(false,
            (_this.viewModel.selectedHypermarket.value as Store?)?.id.toString(),
            null, false, _this.screenId)
      }
      else -> {
        val _this = target as BaseBottomSheetFragmentDS
        // The flag is set before dismissing so the dismissal is recorded as a tap outside the
        // sheet.
        _this.tappedOutside = true
        // The state-loss-allowing dismiss avoids an exception if the state has already been saved.
        _this.dismissAllowingStateLoss()
      }
    }
	}
}

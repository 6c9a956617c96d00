/*
 * Mirrors an error flag onto the fragment's pickup point selection field by toggling its error
 * background and picking its text color.
 */
package app.peldalia

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment
import ru.sylavan.app.presentation.custom.view.BaseOrderEditText

class SecondaryInputErrorLambda(
    @JvmField
    val target: PeldaLiaFragment,
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
  override fun invoke(hasError: Boolean) {
    with(target) {
      val selectPickupPointEditText = binding.selectPickupPointEditText
      with(selectPickupPointEditText) {
        setErrorBackground(hasError)
        // True gives the selected color and false the placeholder color; repeated calls with the
        // same flag reapply the same style.
        if (hasError) {
          setTextColor(BaseOrderEditText.Color.SELECTED_COLOR)
        } else {
          setTextColor(BaseOrderEditText.Color.PLACEHOLDER_COLOR)
        }
      }
    }

  }
}

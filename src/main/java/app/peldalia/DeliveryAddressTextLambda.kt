/*
 * Applies an error message to the delivery address field and its addressError label. A non-empty
 * message shows the label with that text, and an empty one hides it. The text color depends on
 * whether the field holds real input or the add_delivery_address placeholder string.
 */
package app.peldalia

import android.view.View
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.R
import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment
import ru.sylavan.app.presentation.custom.view.BaseOrderEditText

class DeliveryAddressTextLambda(
    @JvmField
    val target: PeldaLiaFragment,
) : Lambda<Unit>(1), Function1<String, Unit> {
  override fun invoke(errorText: String) {
    with(target) {
      val hasError: Boolean = errorText.length > 0
      val addressDetailsEditText = binding.addressDetailsEditText
      val addressError = binding.addressError
      with(addressDetailsEditText) {
        setErrorBackground(hasError)
        // The selected color applies only when the field is non-empty and its text differs from
        // the add_delivery_address string. Otherwise the placeholder color is used.
        if (getText().length > 0 && target.binding.addressDetailsEditText.getText() !=
            target.binding.getRoot().getContext().getString(R.string.add_delivery_address)
        ) {
          setTextColor(BaseOrderEditText.Color.SELECTED_COLOR)
        } else {
          setTextColor(BaseOrderEditText.Color.PLACEHOLDER_COLOR)
        }
      }
      // An error overrides the color chosen above and forces the selected color.
      if (errorText.length > 0) {
        addressError.visibility = View.VISIBLE
        addressDetailsEditText.setTextColor(BaseOrderEditText.Color.SELECTED_COLOR)
        addressError.setText(errorText)
      } else {
        addressError.visibility = View.GONE
        // With no error, only placeholder text is reset to the placeholder color, so real input
        // keeps the color set above.
        if (binding.addressDetailsEditText.getText() == binding.getRoot().getContext().getString(
            R.string.add_delivery_address)) {
          addressDetailsEditText.setTextColor(BaseOrderEditText.Color.PLACEHOLDER_COLOR)
        }
      }
    }

  }
}

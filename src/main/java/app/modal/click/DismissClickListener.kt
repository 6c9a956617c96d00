/*
 * Closes the given ModalAlertFragment when the view it is attached to is clicked.
 */
package app.modal.click

import android.view.View
import ru.sylavan.app.presentation.modalalert.ModalAlertFragment

class DismissClickListener(private val fragment: ModalAlertFragment) :
    View.OnClickListener {

  override fun onClick(view: View?) {
    fragment.dismiss()
  }
}

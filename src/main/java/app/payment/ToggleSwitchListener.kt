/*
 * Ties the agreement toggle to the screen: each change enables or disables the checkbox to match,
 * then reports the new status to the presenter.
 */
package app.payment

import android.widget.CompoundButton

class ToggleSwitchListener(
    private val binding: ToggleBinding,
    private val presenter: ScreenHolder,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        binding.checkBox.isEnabled = isChecked

        presenter.screenPresenter.dispatch(CheckBoxAgreementStatus(isChecked))
    }
}

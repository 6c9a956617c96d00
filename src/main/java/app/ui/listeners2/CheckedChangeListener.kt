/*
 * Adapts a Kotlin lambda to CompoundButton's checked-change listener, forwarding only the new
 * checked state.
 */
package app.ui.listeners2

import android.widget.CompoundButton

class CheckedChangeListener(
    private val onCheckedChange: (Boolean) -> Unit
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        onCheckedChange(isChecked)
    }
}

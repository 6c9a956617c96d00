package ru.sylavan.app.presentation.base.dialog

import android.view.View
import ru.sylavan.app.R
import ru.sylavan.app.extension.android.content.copyTextToClipboard

/**
 * A long press on the card hint's call area copies the support phone.
 */
class CardHintCallLongClickListener(private val dialog: CardHintDialog) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        dialog.requireContext().copyTextToClipboard(label = "phone", text = dialog.getString(R.string.cc_phone_number))
        return true
    }
}

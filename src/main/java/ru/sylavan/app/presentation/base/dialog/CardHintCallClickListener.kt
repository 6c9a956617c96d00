package ru.sylavan.app.presentation.base.dialog

import android.view.View
import ru.sylavan.app.R
import ru.sylavan.app.extension.androidx.fragment.app.makeCall

/**
 * A tap on the card hint's call area calls the support phone.
 */
class CardHintCallClickListener(private val dialog: CardHintDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.makeCall(dialog.getString(R.string.cc_phone_number))
    }
}

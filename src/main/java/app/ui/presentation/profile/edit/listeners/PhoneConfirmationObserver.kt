package app.ui.presentation.profile.edit.listeners

import androidx.lifecycle.Observer

/**
 * The phone-change request's confirmation event. The screen holds no phone confirmation step (the
 * phone is read-only here), and this shared instance holds no screen, so the event is only consumed.
 */
class PhoneConfirmationObserver : Observer<Unit?> {
    override fun onChanged(value: Unit?) = Unit

    companion object {
        @JvmField
        val INSTANCE = PhoneConfirmationObserver()
    }
}

package ru.sylavan.app.presentation.auth.enterphone

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.sylavan.app.R

/**
 * Navigation directions from the phone entry screen (auth_flow_graph), in the form safe-args
 * generates: each action is a NavDirections carrying its action id and an arguments Bundle.
 */
class EnterPhoneFragmentDirections private constructor() {
    private data class ActionEnterPhoneFragmentToEnterCodeFragment(
        val phone: String,
        val isQuickRegistration: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.actionEnterPhoneFragmentToEnterCodeFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("phone", this.phone)
                result.putBoolean("isQuickRegistration", this.isQuickRegistration)
                return result
            }
    }

    companion object {
        fun actionEnterPhoneFragmentToEnterCodeFragment(
            phone: String,
            isQuickRegistration: Boolean = false
        ): NavDirections = ActionEnterPhoneFragmentToEnterCodeFragment(phone, isQuickRegistration)
    }
}

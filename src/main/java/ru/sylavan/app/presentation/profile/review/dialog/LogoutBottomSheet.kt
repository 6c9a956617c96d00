/*
 * A logout confirmation bottom sheet. Cancel only dismisses it, while the logout button runs the
 * caller's click callback and then dismisses it. The callbacks live in lateinit fields that are
 * assigned only in the companion show(), so the sheet has to be created and shown through that
 * function.
 */
package ru.sylavan.app.presentation.profile.review.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.button.MaterialButton
import ru.sylavan.app.R
import ru.sylavan.app.presentation.base.dialog.BaseBottomSheetFragment

class LogoutBottomSheet() : BaseBottomSheetFragment() {

    private lateinit var onClickCallback: () -> Unit
    private lateinit var onLogoutCallback: (String) -> Unit

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.d_logout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireViewById throws if the id is missing, so both cancel_button and logout_button
        // must exist in the d_logout layout.
        requireView().requireViewById<MaterialButton>(R.id.cancel_button).setOnClickListener {
            dismiss()
        }
        requireView().requireViewById<MaterialButton>(R.id.logout_button).setOnClickListener {
            // The callback is invoked before dismiss(). Reading it throws
            // UninitializedPropertyAccessException if the instance was not set up through show().
            onClickCallback()
            dismiss()
        }
    }

    companion object {
        fun show(fm: FragmentManager, onLogoutEvent: (String)->Unit, onClick: () -> Unit, tag: String = LogoutBottomSheet::class.java.name) {
            LogoutBottomSheet().apply{
                onClickCallback = onClick
                onLogoutCallback = onLogoutEvent
                // The logout-event callback is also assigned to scrollHiddenCallback, a field
                // inherited from BaseBottomSheetFragment.
                scrollHiddenCallback = onLogoutEvent
            }.show(fm, tag)
        }
    }
}

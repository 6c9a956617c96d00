/*
 * A bottom sheet whose button opens the phone dialer prefilled with a fixed number, so the user
 * still has to place the call. The companion show() creates a new instance and shows it through
 * the given FragmentManager.
 */
package ru.sylavan.app.presentation.profile.review.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import ru.sylavan.app.R
import ru.sylavan.app.presentation.base.dialog.BaseBottomSheetFragment

class DeleteAccountBottomSheet : BaseBottomSheetFragment() {

    val phoneNumber = "80000000000"
    /**
     * ACTION_DIAL only fills in the dialer and does not call, so no call permission is needed. The
     * intent is built once, when the instance is constructed.
     */
    val dialIntent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null))

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.d_delete_account, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because of the ?. call, a layout without this id leaves the sheet with no click action
        // instead of throwing.
        view.findViewById<ConstraintLayout>(R.id.delete_account_button)?.setOnClickListener {
            startActivity(dialIntent)
        }
    }
    companion object {
        /**
         * The tag defaults to the class name, so the sheet can be found by that name in the
         * FragmentManager.
         */
        fun show(fm: FragmentManager, tag: String = DeleteAccountBottomSheet::class.java.name){
            DeleteAccountBottomSheet().show(fm, tag)
        }
    }
}

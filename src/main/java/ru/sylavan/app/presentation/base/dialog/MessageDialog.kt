/*
 * Alert dialog fragment with a title, a message, a positive button and an optional negative
 * button, all described by Params. show copies the texts and the cancelable flag into the fragment
 * arguments and sets the two callbacks directly on the new instance. The delegated properties read
 * the arguments back with type checks, and onCreateDialog builds a Material alert from them. Each
 * button click dismisses the dialog first and then runs its callback.
 */
package ru.sylavan.app.presentation.base.dialog

import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import ru.sylavan.app.R
import ru.sylavan.app.presentation.AppActivity
import ru.sylavan.app.presentation.delegates.BundleExtractorDelegate

class MessageDialog : DialogFragment() {

    companion object {
        @JvmOverloads
        fun show(fm: FragmentManager, params: Params, tag: String = MessageDialog::class.java.name) {
            MessageDialog().apply {
                // Callbacks are plain fields, not arguments, so a fragment the system recreates
                // from saved state has them null and its buttons only dismiss.
                primaryButtonCallback = params.primaryButtonCallback
                secondaryButtonCallback = params.secondaryButtonCallback
                // Arguments survive fragment recreation, so the texts and flag are restored with
                // it.
                arguments = Bundle().apply {
                    putString(ARG_TITLE, params.title)
                    putString(ARG_MESSAGE, params.message)
                    putString(ARG_PRIMARY_BUTTON, params.primary)
                    putString(ARG_SECONDARY_BUTTON, params.secondary)
                    putBoolean(ARG_CANCELABLE, params.cancelable)
                }
            }.show(fm, tag)
        }

        /**
         * These keys are shared by the writes in show and the reads in the delegated properties.
         */
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_MESSAGE = "ARG_MESSAGE"
        private const val ARG_PRIMARY_BUTTON = "ARG_PRIMARY_BUTTON"
        private const val ARG_SECONDARY_BUTTON = "ARG_SECONDARY_BUTTON"
        private const val ARG_CANCELABLE = "ARG_CANCELABLE"
    }

    /**
     * Texts may be null: a null primary falls back to the OK string, and a null secondary leaves
     * out the negative button.
     */
    class Params(
        val title: String?,
        val message: String?,
        val primary: String?,
        val secondary: String?,
        val primaryButtonCallback: ((AppActivity?) -> Unit)? = null,
        val secondaryButtonCallback: (() -> Unit)? = null,
        val cancelable: Boolean = true
    )

    private var primaryButtonCallback: ((AppActivity?) -> Unit)? = null
    private var secondaryButtonCallback: (() -> Unit)? = null

    /**
     * Reads the title through the delegate; missing arguments or a missing key give null, and a
     * value of any other type throws ClassCastException instead of being cast.
     */
    private val titleText: String? by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_TITLE)
        if (value != null && value !is String) {
            throw ClassCastException("Property $ARG_TITLE has different class type")
        }
        value as String?
    }
    private val messageText: String? by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_MESSAGE)
        if (value != null && value !is String) {
            throw ClassCastException("Property $ARG_MESSAGE has different class type")
        }
        value as String?
    }
    private val primaryText: String? by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_PRIMARY_BUTTON)
        if (value != null && value !is String) {
            throw ClassCastException("Property $ARG_PRIMARY_BUTTON has different class type")
        }
        value as String?
    }
    private val secondaryText: String? by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_SECONDARY_BUTTON)
        if (value != null && value !is String) {
            throw ClassCastException("Property $ARG_SECONDARY_BUTTON has different class type")
        }
        value as String?
    }
    /**
     * Nullable so an absent flag can be told apart; onCreateDialog treats null as true.
     */
    private val cancelable: Boolean? by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_CANCELABLE)
        if (value != null && value !is Boolean) {
            throw ClassCastException("Property $ARG_CANCELABLE has different class type")
        }
        value as Boolean?
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext()).run {
            setTitle(titleText)
            setMessage(messageText)
            // Example: Params with primary = null yields a positive button labelled with
            // R.string.btn_ok.
            setPositiveButton(primaryText ?: getString(R.string.btn_ok)) { _, _ ->
                dismissAllowingStateLoss()
                // The cast gives null when the host activity is not an AppActivity.
                primaryButtonCallback?.invoke(activity as? AppActivity)
            }
            // Inside apply, this is the secondary text itself, used as the button label.
            secondaryText?.apply {
                setNegativeButton(this) { _, _ ->
                    dismissAllowingStateLoss()
                    secondaryButtonCallback?.invoke()
                }
            }
            // isCancelable on the fragment governs cancelling by back press, and
            // setCanceledOnTouchOutside governs taps outside; both follow the same flag,
            // defaulting to true.
            create().also { dialog ->
                this@MessageDialog.isCancelable = cancelable ?: true
                dialog.setCanceledOnTouchOutside(cancelable ?: true)
            }
        }
    }
}

/*
 * Shows a Compose-rendered confirmation dialog with a title, a message and up to two buttons. show
 * builds the fragment: the texts and the cancelable flag go into the arguments bundle, while the
 * two button callbacks go into plain fields. onCreateDialog reads the arguments back through the
 * delegated properties and hosts a ComposeView in a transparent, undimmed window. Each button
 * dismisses the dialog before its callback runs. The callbacks are not in the bundle, so an
 * instance the system recreates has none, and its buttons only dismiss.
 */
package unnamed

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import dialogs.DialogContent
import ru.sylavan.app.R
import ru.sylavan.app.presentation.AppActivity
import ru.sylavan.app.presentation.delegates.BundleExtractorDelegate
import theme.AppTheme

internal class ConfirmDialogFragment : DialogFragment() {

    /**
     * Input to show; the primary callback receives the hosting activity when it is an AppActivity,
     * otherwise null.
     */
    class DialogArgs(
        val title: String?,
        val message: String?,
        val primary: String?,
        val secondary: String?,
        val primaryButtonCallback: ((activity: AppActivity?) -> Unit)? = null,
        val secondaryButtonCallback: (() -> Unit)? = null,
        val cancelable: Boolean = true,
    )

    /**
     * Each text property reads its key from arguments. A missing key or missing arguments gives
     * null, and a stored value of any other type throws ClassCastException rather than being
     * converted.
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
     * Null when absent; every use below falls back to true, so the dialog is cancelable by
     * default.
     */
    private val cancelable: Boolean? by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_CANCELABLE)
        if (value != null && value !is Boolean) {
            throw ClassCastException("Property $ARG_CANCELABLE has different class type")
        }
        value as Boolean?
    }

    /**
     * Set only by show before the dialog is shown, and never restored from saved state.
     */
    private var primaryCallback: ((activity: AppActivity?) -> Unit)? = null
    private var secondaryCallback: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        Dialog(requireContext()).apply {
            // With a transparent background and zero dim, all visuals come from the Compose
            // content.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setDimAmount(0f)
            // The same flag governs back-press cancel, outside-touch cancel and the Compose
            // content.
            setCancelable(cancelable ?: true)
            setCanceledOnTouchOutside(cancelable ?: true)
            val view = ComposeView(requireContext()).apply {
                setContent { 
                    AppTheme(false) {
                        DialogContent(
                            titleText,
                            messageText,
                            primaryText ?: getString(R.string.btn_ok),
                            secondaryText,
                            {
                                // Dismissal allows state loss, so it does not throw after
                                // onSaveInstanceState; it happens before the callback runs.
                                dismissAllowingStateLoss()
                                // The safe cast gives null when the fragment is detached or hosted
                                // by another activity type.
                                primaryCallback?.invoke(activity as? AppActivity)
                            },
                            {
                                dismissAllowingStateLoss()
                                secondaryCallback?.invoke()
                            },
                            cancelable ?: true
                        )
                    }
                }
            }
            setContentView(view)
        }

    companion object {
        fun show(fm: FragmentManager, args: DialogArgs) {
            // Every instance uses the same class-name tag, and show does not look for an existing
            // dialog first.
            val tag = ConfirmDialogFragment::class.java.name
            val dialog = ConfirmDialogFragment().apply {
                primaryCallback = args.primaryButtonCallback
                secondaryCallback = args.secondaryButtonCallback
                arguments = Bundle().apply {
                    putString(ARG_TITLE, args.title)
                    putString(ARG_MESSAGE, args.message)
                    putString(ARG_PRIMARY_BUTTON, args.primary)
                    putString(ARG_SECONDARY_BUTTON, args.secondary)
                    // putBoolean always stores a value, so a dialog created through show never
                    // reads a null cancelable.
                    putBoolean(ARG_CANCELABLE, args.cancelable)
                }
            }
            dialog.show(fm, tag)
        }
    }
}

/**
 * These keys are shared by show and the property delegates, so both sides must use the same
 * constant.
 */
private const val ARG_TITLE = "ARG_TITLE"
private const val ARG_MESSAGE = "ARG_MESSAGE"
private const val ARG_PRIMARY_BUTTON = "ARG_PRIMARY_BUTTON"
private const val ARG_SECONDARY_BUTTON = "ARG_SECONDARY_BUTTON"
private const val ARG_CANCELABLE = "ARG_CANCELABLE"

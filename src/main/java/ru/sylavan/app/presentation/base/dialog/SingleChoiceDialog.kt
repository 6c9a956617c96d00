/*
 * Shows a list of choices from an array resource and reports the picked index to whichever host
 * implements Callback. show packs the array id and the title into arguments, and onAttach finds
 * the listener, preferring the parent fragment over the activity context. onCreateDialog then
 * reads the arguments back and builds an AlertDialog.
 */
package ru.sylavan.app.presentation.base.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.annotation.ArrayRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

class SingleChoiceDialog : DialogFragment() {

    private var callback: Callback? = null
    /**
     * Array resource id of the items; it is 0 until onCreateDialog reads it from the arguments.
     */
    internal var options: Int = 0
    private var title: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment wins over the host context; if neither implements Callback, the
        // field stays null and picks are ignored.
        when {
            parentFragment is Callback -> {
                callback = parentFragment as Callback
            }
            context is Callback -> {
                callback = context
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        arguments?.apply {
            options = getInt(ARG_OPTIONS)
            title = getString(ARG_TITLE)
        }
        // isEmpty is true for both null and "", so in either case no title is set.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title)
        }
        // which is the zero-based index of the tapped item in the array; the dialog's tag goes
        // along so that one host can tell several dialogs apart.
        builder.setItems(options) { _, which -> callback?.onOptionSelected(which, this.tag) }
        return builder.create()
    }

    interface Callback {
        fun onOptionSelected(option: Int, tag: String?)
    }

    companion object {
        private const val ARG_OPTIONS = "ARG_OPTIONS"
        private const val ARG_TITLE = "ARG_TITLE"

        @JvmOverloads
        fun show(
            fm: FragmentManager,
            @ArrayRes options: Int,
            title: String?,
            tag: String = SingleChoiceDialog::class.java.name
        ) {
            SingleChoiceDialog().apply {
                val bundle = Bundle()
                bundle.putInt(ARG_OPTIONS, options)
                bundle.putString(ARG_TITLE, title)
                arguments = bundle
            }.show(fm, tag)
        }
    }
}

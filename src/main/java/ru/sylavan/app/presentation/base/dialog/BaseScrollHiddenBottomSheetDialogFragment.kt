/*
 * Base bottom sheet dialog that dismisses itself when the sheet is swiped to the hidden state,
 * first reporting the close to an optional callback. The show listener attaches a
 * SheetStateCallback to the sheet's behavior and keeps both in fields so that onDismiss can run
 * onBSClosed and then detach the callback. On first creation the subclass's screenId is reported
 * to the hosting activity. Once the view exists, the window size and content padding follow
 * keyboard and navigation-bar insets.
 */
package ru.sylavan.app.presentation.base.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.extension.android.view.doOnApplyWindowInsets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import ru.sylavan.app.presentation.breadcrumbs.BreadcrumbsListener
import androidx.lifecycle.lifecycleScope

open class BaseScrollHiddenBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Null until the dialog has been shown, since only the show listener assigns it and
     * bottomSheetCallback.
     */
    var bottomSheet: BottomSheetBehavior<View>? = null
    var bottomSheetCallback: SheetStateCallback? = null

    var onBSClosed: () -> Unit = {}
    var scrollHiddenCallback : ((String) -> Unit)? = null

    open val screenParamsInitial: Map<String, String>?
        get() = null
    open val screenId: EcomScreen?
        get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null state means a fresh creation, so a fragment restored after recreation does not
        // report the screen a second time; nothing is reported when the activity is not a
        // BreadcrumbsListener.
        if (savedInstanceState == null) {
            screenId?.also { screen ->
                lifecycleScope.launch {
                    (activity as? BreadcrumbsListener)?.trackCommittedBottomsSheet(screen, screenParamsInitial)
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener { shownDialog ->
                // Dismiss the dialog once the sheet gets swiped down to the hidden state
                val sheetView = (shownDialog as? BottomSheetDialog)
                    ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                    ?: return@setOnShowListener
                val behavior = BottomSheetBehavior.from(sheetView)
                val callback = SheetStateCallback(this@BaseScrollHiddenBottomSheetDialogFragment)
                behavior.addBottomSheetCallback(callback)
                bottomSheet = behavior
                bottomSheetCallback = callback
            }
        }
    }

    /**
     * onBSClosed runs before the base dismissal, and the sheet callback is then detached from the
     * stored behavior.
     */
    override fun onDismiss(dialog: DialogInterface) {
        onBSClosed()
        super.onDismiss(dialog)
        bottomSheetCallback?.let {
            bottomSheet?.removeBottomSheetCallback(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The padding is captured once so that each inset dispatch adds to the original value
        // instead of stacking on the previous one.
        dialog?.window?.let { window ->
            val paddingBottom = view.paddingBottom
            // As in BaseBottomSheetFragment: the window shrinks above the keyboard or navigation
            // bar, and the view's own bottom padding grows by the same inset.
            window.decorView.doOnApplyWindowInsets { _, insets, _ ->
                insets.getInsets(WindowInsetsCompat.Type.ime() or WindowInsetsCompat.Type.navigationBars())
                    .run {
                        // Example without a cutout: a 2000 px decor view with an 800 px keyboard
                        // inset gives a 1200 px window and 800 px of extra bottom padding; with a
                        // cutout, the inset's top is subtracted instead.
                        window.setLayout(
                            window.attributes.width,
                            insets.displayCutout?.run {
                                window.decorView.height - top
                            } ?: (window.decorView.height - bottom),
                        )
                        view.updatePadding(bottom = paddingBottom + bottom)
                        // Consuming the insets stops them from being passed on to child views.
                        WindowInsetsCompat.CONSUMED
                    }
            }
        }
    }

    class SheetStateCallback(private val fragment: BaseScrollHiddenBottomSheetDialogFragment): BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Only STATE_HIDDEN is handled, and the close reason is sent before dismiss(), which
            // then goes through onDismiss.
            when(newState) {
                BottomSheetBehavior.STATE_HIDDEN -> {
                    fragment.scrollHiddenCallback?.invoke("pop_up_close")
                    fragment.dismiss()
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // do nothing
        }

    }
}

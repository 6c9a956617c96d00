/*
 * Base for bottom-sheet dialog fragments. When the dialog shows, it configures the Material sheet
 * behavior. It also sizes the dialog window and pads the content for keyboard and navigation-bar
 * insets, and sets the peek height from the content's first layout. Subclasses tune it through the
 * open members. Screen views go to the host activity as breadcrumbs, and setupDualErrorHandling
 * sends view-model errors to a full-screen view or a snackbar. The first dismissal runs
 * onBSClosed, closes the snackbar and unregisters the hide callback added at show time.
 */
package ru.sylavan.app.presentation.base.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.extension.android.view.doOnApplyWindowInsets
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.FullScreenErrorViewWithEvent
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.breadcrumbs.BreadcrumbsListener
import ru.sylavan.app.presentation.main.BottomNavViewModel
import ru.sylavan.app.presentation.navigation.AppNavigator
import ru.sylavan.app.presentation.snackbar.LinkNavigationParams
import ru.sylavan.app.presentation.widget.InfoView
import ru.sylavan.app.util.CrashReporter

/**
 * When non-null, the value becomes both the sheet's layout height and its peek height on show;
 * null leaves both to the behavior and to setupBottomSheet.
 */
abstract class BaseBottomSheetFragment(private val dialogLayoutHeight: Int? = null) :
    BottomSheetDialogFragment() {

    protected var snackbarErrorView: SnackbarErrorView? = null
    /**
     * Set in the show listener and read in onDismiss, which uses it to unregister the callback
     * from the same behavior.
     */
    private var bottomSheetCallback: BottomSheetHideCallback? = null
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Makes the onDismiss body run at most once per instance, even if onDismiss is called again.
     */
    private var dismissed = false

    /**
     * Called with "pop_up_close" by BottomSheetHideCallback when the sheet becomes hidden, before
     * dismiss().
     */
    var scrollHiddenCallback: ((String) -> Unit)? = null
    var onBSClosed: () -> Unit = EmptyCloseAction
    val appViewModel: AppActivityViewModel by activityViewModel()
    val bottomNavViewModel: BottomNavViewModel by activityViewModel()
    val appNavigator: AppNavigator by inject()

    /**
     * Empty extras mean view models built through this fragment's default extras get none of the
     * entries the fragment would otherwise supply, such as its arguments.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tracks only on first creation, so a fragment restored from saved state is not reported
        // again.
        if (savedInstanceState == null) {
            screenId?.let {
                // The safe cast skips tracking when the host activity is not a
                // BreadcrumbsListener.
                lifecycleScope.launch {
                    (activity as? BreadcrumbsListener)?.trackCommittedBottomsSheet(it, screenParamsInitial)
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val localDialog = super.onCreateDialog(savedInstanceState)
        // Configuration waits for show, when the design_bottom_sheet container exists; if it is
        // missing, the behavior is left unconfigured.
        localDialog.setOnShowListener {
            val bottomSheet = localDialog.findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet
            ) ?: return@setOnShowListener
            if (isBackgroundTransparent()) {
                bottomSheet.setBackgroundColor(Color.TRANSPARENT)
            }
            val behaviour = BottomSheetBehavior.from<View>(bottomSheet)
            bottomSheetBehavior = behaviour
            // With skipCollapsed, the sheet opens expanded, and dragging it down hides it instead
            // of collapsing it.
            behaviour.skipCollapsed = skipCollapsed
            if (skipCollapsed) {
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
            // For example, 600 px makes the sheet 600 px tall with a 600 px peek, so it opens at
            // full size.
            dialogLayoutHeight?.let { height ->
                bottomSheet.layoutParams.height = height
                behaviour.peekHeight = height
            }
            // dismisses the fragment once the sheet is swiped away
            bottomSheetCallback = BottomSheetHideCallback(this).also(behaviour::addBottomSheetCallback)
        }
        return localDialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (dismissed.not()) {
            dismissed = true
            onBSClosed.invoke()
            super.onDismiss(dialog)
            this.obtainSnackbarErrorView()?.dismissSnackBar()
            // Unregistering keeps a later STATE_HIDDEN from calling dismiss() on a fragment that
            // is already dismissed.
            bottomSheetBehavior?.let { behavior ->
                bottomSheetCallback?.let { callback ->
                    behavior.removeBottomSheetCallback(
                        callback
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Skipped when there is no dialog window, so the view then keeps its own padding.
        dialog?.window?.let { dialogWindow ->
            val initialPadding = view.paddingBottom
            // Insets from the keyboard and navigation bar are combined, so the sheet shrinks above
            // whichever is taller. With a display cutout, the window height is reduced by the
            // inset top instead of the bottom. Padding is always added to the original bottom
            // padding rather than to the current padding, so repeated inset passes do not stack.
            // The height is taken from the decor once it is laid out: before its first layout it
            // has none, and the window would keep that.
            dialogWindow.decorView.doOnApplyWindowInsets { _, onApplyInsets, _ ->
                onApplyInsets.getInsets(WindowInsetsCompat.Type.ime() or WindowInsetsCompat.Type.navigationBars())
                    .run {
                        // Example: the decor is 2000 px tall, there is no cutout and the keyboard
                        // bottom inset is 800. The window becomes 1200 px and the padding becomes
                        // the initial padding plus 800. Returning CONSUMED stops these insets from
                        // reaching child views.
                        if (dialogWindow.decorView.isLaidOut) dialogWindow.setLayout(
                            dialogWindow.attributes.width,
                            onApplyInsets.displayCutout?.run {
                                dialogWindow.decorView.height - top
                            } ?: (dialogWindow.decorView.height - bottom),
                        )
                        view.updatePadding(bottom = initialPadding + bottom)
                        WindowInsetsCompat.CONSUMED
                    }
            }
        }
        // One-shot listener: it removes itself on the first layout, so setupBottomSheet runs once,
        // when view.height is known.
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                setupBottomSheet(view)
            }
        })
    }

    /*
    Calling this method after updating content
    */
    fun expandToNewPeekHeight(view: View) {
        // Waits for the next layout after the content changes, then sets the peek to the new
        // height and expands. This requires the dialog to be a BottomSheetDialog.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                (dialog as BottomSheetDialog).behavior.run {
                    peekHeight = view.height
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        })
    }

    /**
     * Unlike the check in onCreate, this requires the host activity to implement
     * BreadcrumbsListener, because it uses a hard cast.
     */
    fun manuallyTrackCommittedScreenView(
        screen: EcomScreen,
        params: Map<String, String>? = null
    ) {
        lifecycleScope.launch {
            (activity as BreadcrumbsListener).trackCommittedBottomsSheet(
                screen,
                params,
            )
        }
    }

    open val skipCollapsed: Boolean
        get() = false

    /**
     * By default, the peek matches the content's measured height, so all content is visible when
     * the sheet opens.
     */
    open fun setupBottomSheet(view: View) {
        val behaviour = (dialog as BottomSheetDialog).behavior
        behaviour.peekHeight = view.height
    }

    open fun isBackgroundTransparent() = false

    /**
     * onDismiss closes the snackbar returned here, not the snackbarErrorView field, unless a
     * subclass returns that field.
     */
    open fun obtainSnackbarErrorView(): SnackbarErrorView? = null

    /**
     * When null, onCreate tracking is skipped and getSnackLinkNavigationParams falls back to a
     * placeholder screen.
     */
    open val screenId: EcomScreen?
        get() = null

    open val screenParamsInitial: Map<String, String>?
        get() = null

    /**
     * Does nothing without a viewModel. The observer is bound to viewLifecycleOwner, so the view
     * must exist. isFullscreenHanding is evaluated per error, so routing can change while the
     * sheet is open.
     */
    fun setupDualErrorHandling(
        infoView: InfoView,
        viewForSnack: View,
        buttonClickListener: (String) -> Unit,
        isFullscreenHanding: () -> Boolean,
        viewModel: BaseViewModel? = null
    ) {
        viewModel?.let { baseViewModel ->
            val fullscreenErrorView = FullScreenErrorViewWithEvent(
                fragmentManager = childFragmentManager,
                infoView = infoView,
                trackScreenOpenEvent = { screenId ->
                    manuallyTrackCommittedScreenView(screen = screenId)
                },
                buttonClickListener = { event -> buttonClickListener(event) },
            )
            snackbarErrorView = SnackbarErrorView(
                fragmentManager = childFragmentManager,
                view = viewForSnack,
                bottomNavViewModel = bottomNavViewModel,
            )
            val fullscreenErrorHandling = ErrorHandler(
                appActivityViewModel = appViewModel,
                errorView = fullscreenErrorView,
                navParams = getSnackLinkNavigationParams(),
            )
            val ignoredErrorHandling = ErrorHandler(
                appActivityViewModel = appViewModel,
                errorView = snackbarErrorView!!,
                navParams = getSnackLinkNavigationParams(),
            )
            // A null error clears both handlers; a non-null error goes to exactly one of them.
            baseViewModel.error.observe(viewLifecycleOwner) { error ->
                when {
                    error == null -> {
                        fullscreenErrorHandling.onChanged(null)
                        ignoredErrorHandling.onChanged(null)
                    }

                    isFullscreenHanding() -> fullscreenErrorHandling.onChanged(error)

                    else -> ignoredErrorHandling.onChanged(error)
                }
            }
        }
    }

    /**
     * Needs an attached fragment with a NavController; a missing screenId is logged to
     * CrashReporter and replaced.
     */
    open fun getSnackLinkNavigationParams(): LinkNavigationParams {
        return LinkNavigationParams(
            navController = findNavController(),
            activity = requireActivity(),
            previousScreen = screenId ?: EcomScreen.SCREEN_WILL_BE_LATER.also {
                CrashReporter.log("empty screenId in LinkNavigationParams")
            },
            appNavigator = appNavigator,
            childFragmentManager = childFragmentManager,
            appViewModel = appViewModel,
            null,
        )
    }
}

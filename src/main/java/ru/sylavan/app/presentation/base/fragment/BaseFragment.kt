/*
 * Gives screens a shared base that inflates a view binding once and reuses it, ties the view
 * model's error, loading and snackbar streams to the view lifecycle, and reports screen views to
 * the activity as a BreadcrumbsListener. onCreateView reports the screen only when there is no
 * saved state. onViewCreated then calls onBindUi only while isFirstLaunch is still true. onResume
 * applies window insets, runs any action that postOnResume deferred, and clears isFirstLaunch.
 * setupDualErrorHandling sends each error to either a full-screen handler or a snackbar handler,
 * picked per error by a caller predicate.
 */
package ru.sylavan.app.presentation.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ru.sylavan.app.databinding.FrMainFlowBinding
import ru.sylavan.app.designsystem.base.ScrollableContent
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.extension.android.viewBinding.viewBinding
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.ErrorView
import ru.sylavan.app.presentation.base.error.FullScreenErrorViewWithEvent
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.breadcrumbs.BreadcrumbsListener
import ru.sylavan.app.presentation.main.BottomNavFragment
import ru.sylavan.app.presentation.main.BottomNavViewModel
import ru.sylavan.app.presentation.navigation.AppNavigator
import ru.sylavan.app.presentation.snackbar.GlobalSnackHolder
import ru.sylavan.app.presentation.snackbar.LinkNavigationParams
import ru.sylavan.app.presentation.widget.InfoView
import ru.sylavan.app.util.CrashReporter
import ru.sylavan.app.util.applyRootWindowInsets
import ru.sylavan.app.util.applyTopWindowInsets
import androidx.core.view.isVisible

abstract class BaseFragment<B : ViewBinding> : Fragment(),
    ScrollableContent {

    private var snackbar: Snackbar? = null

    private var snackbarErrorView: SnackbarErrorView? = null

    /**
     * Set in onCreateView; when it is already non-null, a later onCreateView returns the existing
     * root instead of inflating again.
     */
    private var bindingOrNull: B? = null

    /**
     * Both view models are resolved lazily from the activity scope, so fragments of the same
     * activity share the same instances.
     */
    private val bottomNavViewModelLazy = activityViewModel<BottomNavViewModel>()

    private val appViewModelLazy = activityViewModel<AppActivityViewModel>()

    private val appNavigatorLazy = inject<AppNavigator>()

    val appNavigator: AppNavigator
        get() = appNavigatorLazy.value

    val appViewModel: AppActivityViewModel
        get() = appViewModelLazy.value

    /**
     * Reading this while bindingOrNull is null fails at once with a RuntimeException instead of
     * returning a stale or missing view.
     */
    val binding: B
        get() = bindingOrNull
            ?: throw RuntimeException("Don't use binding before onCreateView and after onDestroyView, or don't inflate the view into override onCreateView")

    /**
     * A non-null value turns on automatic screen-view tracking; null skips tracking in
     * onCreateView and in the no-argument manuallyTrackScreenOpen.
     */
    open val screenId: EcomScreen?
        get() = null

    open val screenParamsInitial: Map<String, String>?
        get() = null

    val bottomNavViewModel: BottomNavViewModel
        get() = bottomNavViewModelLazy.value

    /**
     * Stays true until the first onResume finishes, so onViewCreated calls onBindUi only for the
     * first view and not for views recreated afterwards.
     */
    var isFirstLaunch: Boolean = true

    abstract fun obtainViewModel(): BaseViewModel

    open fun onBindUi() {}

    open fun useDefaultSystemInsets() = true

    var snack: Snackbar?
        get() = snackbar
        set(value) {
            snackbar = value
        }

    /**
     * Rebuilt on every read, so findNavController and requireActivity must succeed at that moment;
     * a null screenId is logged to CrashReporter and replaced by EcomScreen.SCREEN_WILL_BE_LATER.
     */
    open val snackLinkNavigationParams: LinkNavigationParams
        get() = LinkNavigationParams(
            navController = findNavController(),
            activity = requireActivity(),
            previousScreen = when (val currentScreenId = screenId) {
                null -> {
                    CrashReporter.log("empty screenId in LinkNavigationParams")
                    EcomScreen.SCREEN_WILL_BE_LATER
                }

                else -> currentScreenId
            },
            appNavigator = appNavigator,
            childFragmentManager = childFragmentManager,
            appViewModel = appViewModel,
            null,
        )

    open fun obtainSnackbarErrorView(): SnackbarErrorView? = null

    /**
     * Looks at the first top-level fragment of the activity, then at the first BottomNavFragment
     * among its children, and returns false if any step is missing. Otherwise it needs that
     * fragment to be resumed, visible and not being removed, and its bottomNavView to be visible.
     */
    val isBottomNavigationViewIsVisible: Boolean
        get() {
            val mainFragment = activity
                ?.supportFragmentManager
                ?.fragments
                ?.getOrNull(0)
                ?.childFragmentManager
                ?.fragments
                ?.filterIsInstance<BottomNavFragment>()
                ?.firstOrNull()
                ?: return false

            val mainFragmentVisible =
                mainFragment.run { isResumed && isVisible && !isRemoving }
            val bottomNavViewVisible: Boolean =
                (mainFragment.binding as FrMainFlowBinding).bottomNavView.isVisible
            return mainFragmentVisible && bottomNavViewVisible
        }

    open fun createErrorObserver(): Observer<in Throwable>? = null

    open fun createLoadingObserver(): Observer<in Boolean> = LoadingObserver(null)

    /**
     * Default source for setupDualErrorHandling; subclasses may override it to feed a different
     * error stream.
     */
    open val dualErrorLiveData: LiveData<Throwable?>
        get() = obtainViewModel().error

    // Invoked every time the view is created
    open val composeBlock: () -> Unit = {}

    /**
     * Observers are bound to viewLifecycleOwner, so they are removed when the view is destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        obtainViewModel().let { viewModel ->
            val error = viewModel.error
            // The error observer is optional; the cast lets an Observer<in Throwable> observe the
            // view model's error LiveData.
            @Suppress("UNCHECKED_CAST")
            createErrorObserver()?.let { (error as LiveData<Throwable>).observe(viewLifecycleOwner, it) }
            viewModel.loading.observe(viewLifecycleOwner, createLoadingObserver())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // A non-null savedInstanceState means the screen is being restored, so the screen view is
        // reported only on a fresh creation.
        if (savedInstanceState == null) {
            val params = screenParamsInitial
            screenId?.let { screen ->
                lifecycleScope.launch {
                    (activity as BreadcrumbsListener).trackCommittedScreenView(screen, params)
                }
            }
        }

        // Dismisses any global snack still showing from the previous screen before this view
        // appears.
        GlobalSnackHolder.dismiss()

        val root = if (bindingOrNull != null) {
            binding.root
        } else {
            bindingOrNull = viewBinding(inflater, container)
            binding.root
        }
        // Runs after the binding exists, so composeBlock can use binding.
        composeBlock()
        return root
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onResume() {
        super.onResume()
        // When the bottom navigation is visible, only the top insets are applied to the root;
        // otherwise the root insets are applied.
        if (useDefaultSystemInsets()) {
            if (isBottomNavigationViewIsVisible) {
                binding.root.applyTopWindowInsets()
            } else {
                binding.root.applyRootWindowInsets()
            }
        }
        // After a resume the state no longer counts as saved, so postOnResume runs its actions at
        // once again. An action deferred while the state was saved runs here once and is then
        // cleared.
        stateSaved = false
        pendingResumeAction?.run()
        pendingResumeAction = null
        isFirstLaunch = false
    }

    private var stateSaved = false
    private var pendingResumeAction: Runnable? = null

    /**
     * Marks the state as saved, so postOnResume defers its action instead of running it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        stateSaved = true
    }

    /**
     * Dismisses all three snackbar sources so that none stays on screen after the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        obtainSnackbarErrorView()?.dismissSnackBar()
        snack?.dismiss()
        snackbarErrorView?.dismissSnackBar()
    }

    /**
     * Only one action is kept while deferred: a second call made while the state is saved replaces
     * the first.
     */
    fun postOnResume(run: Runnable) {
        if (stateSaved) {
            pendingResumeAction = run
        } else {
            run.run()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        stateSaved = false
        if (isFirstLaunch) {
            onBindUi()
        }
        // Each message creates and shows a snackbar and stores it in snack so onStop can dismiss
        // it. An unset bottom toolbar visibility counts as false.
        obtainViewModel().snackbarMessage.observeSafe(viewLifecycleOwner) { info ->
            snack =
                info.create(view, bottomNavViewModel.isBottomToolbarVisible.value ?: false, snackLinkNavigationParams).apply {
                    show()
                }
        }
    }

    /**
     * Хэлпер для создания обработчика ошибок
     */

    open fun getDualErrorHandler(
        errorViewFactoryBlock: () -> ErrorView
    ): ErrorHandler {
        // Each handler shares appViewModel and the current navigation params; the factory block
        // runs once, here.
        return ErrorHandler(appViewModel, errorViewFactoryBlock(), navParams = snackLinkNavigationParams)
    }

    /**
     * Reports the bottom sheet only when forcedScreenId is non-null; otherwise the call does
     * nothing.
     */
    fun manuallyTrackBottomSheetOpen(
        forcedScreenId: EcomScreen? =
            null,

        screenParamsInitial: Map<String, String>? = null
    ) {
        forcedScreenId?.let { lifecycleScope.launch { (activity as BreadcrumbsListener).trackCommittedBottomsSheet(it, screenParamsInitial) } }
    }

    open fun manuallyTrackScreenOpen(
        screen: EcomScreen,
        forcedParams: Map<String, String>? = null
    ) {

        // forcedParams take priority; for example, passing null falls back to the subclass's
        // screenParamsInitial.
        val params = when {
            forcedParams != null -> forcedParams
            else -> screenParamsInitial
        }
        lifecycleScope.launch {
            (activity as BreadcrumbsListener).trackCommittedScreenView(screen, params)
        }
    }

    /**
     * The same tracking as onCreateView, so a screen can report itself again on demand.
     */
    fun manuallyTrackScreenOpen() {
        val params = screenParamsInitial
        screenId?.let { screen ->
            lifecycleScope.launch {
                (activity as BreadcrumbsListener).trackCommittedScreenView(screen, params)
            }
        }
    }

    fun setupDualErrorHandling(
        infoView: InfoView,
        viewForSnack: View,
        buttonClickListener: (String) -> Unit,
        isFullscreenHanding: () -> Boolean
    ) {
        // The full-screen view reports its screen through manuallyTrackScreenOpen and passes each
        // button click's string to buttonClickListener.
        val fullScreenErrorViewWithEvent =
            FullScreenErrorViewWithEvent(
                childFragmentManager,
                infoView,
                {
                    manuallyTrackScreenOpen(it)
                },
            ) {
                buttonClickListener(it)
            }

        // Kept in a field so that onStop can dismiss its snackbar.
        snackbarErrorView = SnackbarErrorView(
            childFragmentManager,
            viewForSnack,
            bottomNavViewModel = bottomNavViewModel
        )

        val handlerFullScreen = getDualErrorHandler { fullScreenErrorViewWithEvent }
        val handlerSnackBar = getDualErrorHandler { snackbarErrorView!! }

        // A null error clears both handlers. A non-null error goes to exactly one handler, chosen
        // by isFullscreenHanding when the error arrives; for example, true shows it full screen
        // and leaves the snackbar handler untouched.
        dualErrorLiveData.observe(viewLifecycleOwner) { error ->

            if (error == null) {
                handlerFullScreen.onChanged(null)
                handlerSnackBar.onChanged(null)
            } else {

                when (isFullscreenHanding()) {
                    true -> handlerFullScreen.onChanged(error)
                    false -> handlerSnackBar.onChanged(error)
                }
            }
        }

    }

    /**
     * Does nothing by default; scrollable screens override it.
     */
    override fun scrollToTop() = Unit
}

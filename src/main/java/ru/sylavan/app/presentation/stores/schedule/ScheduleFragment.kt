/*
 * Shows a store's working hours on a screen of its own. The text arrives as a navigation argument,
 * goes into ScheduleViewModel through Koin, and comes back through scheduleDescriptionEvent to
 * fill the schedule TextView. The schedule is requested in onCreate, before any view exists, and
 * the observers attach in onViewCreated, when the LiveData still holds the posted value. Errors
 * take two routes: fullscreenErrorEvent picks a state of the full-screen error view, and the base
 * class's error handler uses a snackbar anchored to the toolbar.
 */
package ru.sylavan.app.presentation.stores.schedule

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrStoreScheduleBinding
import ru.sylavan.app.databinding.WCustomToolbarBinding
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.FullScreenErrorView
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.model.ErrorEvent

class ScheduleFragment : BaseFragment<FrStoreScheduleBinding>() {

    /**
     * Stays null until createErrorObserver builds it, so obtainSnackbarErrorView returns null
     * before then.
     */
    private var snackbarErrorView: SnackbarErrorView? = null

    private val safeArgs: ScheduleFragmentArgs by navArgs()

    /**
     * Koin passes the schedule text from the navigation arguments into the ScheduleViewModel
     * constructor.
     */
    val viewModel: ScheduleViewModel by viewModel { parametersOf(safeArgs.scheduleDescription) }

    override fun obtainSnackbarErrorView(): SnackbarErrorView? = snackbarErrorView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.requestSchedule()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.scheduleToolbar.apply {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
            toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
            toolbarTitle.setText(R.string.working_hours)
        }
        viewModel.scheduleDescriptionEvent.observeSafe(viewLifecycleOwner) { setStoreSchedule(it) }
        // Any ErrorEvent without its own branch falls back to the unexpected-error state.
        viewModel.fullscreenErrorEvent.observe(viewLifecycleOwner) { errorEvent ->
            when (errorEvent) {
                ErrorEvent.NETWORK_ERROR -> binding.errorView.showNetworkError()
                ErrorEvent.UNEXPECTED_ERROR -> binding.errorView.showUnexpectedError()
                ErrorEvent.EMPTY_RESULT -> binding.errorView.showEmptyResult()
                else -> binding.errorView.showUnexpectedError()
            }
        }
    }

    private fun setStoreSchedule(schedule: String) {
        binding.tvSchedule.text = schedule
    }

    override fun createErrorObserver(): ErrorHandler {
        // The field is set before the handler is built, so the !! in the lambda below holds once
        // this method has run.
        snackbarErrorView = SnackbarErrorView(childFragmentManager, binding.scheduleToolbar.toolbar, bottomNavViewModel = bottomNavViewModel)
        return getDualErrorHandler { snackbarErrorView!! }
    }

    override fun createLoadingObserver(): LoadingObserver =
        LoadingObserver(binding.progressBar)

    override fun obtainViewModel(): ScheduleViewModel = viewModel

    // The screen's views, looked up by their ids in fr_store_schedule.
    private val FrStoreScheduleBinding.scheduleToolbar: WCustomToolbarBinding
        get() = WCustomToolbarBinding.bind(root.findViewById(R.id.scheduleToolbar)!!)
    /**
     * Each access calls findViewById again, and the !! throws if the layout lacks the id.
     */
    private val FrStoreScheduleBinding.tvSchedule: TextView get() = root.findViewById(R.id.storeScheduleValue)!!
    private val FrStoreScheduleBinding.progressBar: View get() = root.findViewById(R.id.loadingView)!!

    // The full-screen error states, shown in the screen's info view.
    private val fullScreenErrorView by lazy {
        // Built once, on first access through errorView, from the view that binding.root holds at
        // that moment; opening the screen is reported through manuallyTrackScreenOpen.
        FullScreenErrorView(childFragmentManager, binding.root.findViewById(R.id.fullscreenErrorView)!!) { manuallyTrackScreenOpen(it) }
    }
    private val FrStoreScheduleBinding.errorView: FullScreenErrorView get() = fullScreenErrorView

    private fun FullScreenErrorView.showEmptyResult() = toggleVisibility(true)
}

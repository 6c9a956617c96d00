/*
 * Bottom sheet for choosing a product replacement, driven mostly by the activity-scoped
 * OrderFlowViewModel. onViewCreated builds the error handler, adapter and list, subscribes to the
 * shared replacements list and only then asks for it with getOrderReplacements. A row click stores
 * the position in ReplacementsViewModel, publishes the replacement to the shared model and sends
 * the built order; a success event or the shared dismiss event closes the sheet. Errors from
 * ReplacementsViewModel go to ReplacementErrorHandler, which shows a snackbar in the dialog
 * window. On destroy, the list as last shown is written back to the shared model.
 */
package ru.sylavan.app.presentation.order.replacements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.order.Replacement
import ru.sylavan.app.domain.model.order.Replacements
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.base.dialog.BaseScrollHiddenBottomSheetDialogFragment
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.ErrorView
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.main.BottomNavViewModel
import ru.sylavan.app.presentation.navigation.AppNavigator
import ru.sylavan.app.presentation.order.OrderFlowViewModel
import ru.sylavan.app.presentation.snackbar.LinkNavigationParams

/**
 * Диалог выбора замен
 */
class ReplacementsBottomSheetFragment : BaseScrollHiddenBottomSheetDialogFragment() {

    /**
     * Activity-scoped, so the replacement list and the selection outlive this dialog and are
     * shared with other order screens.
     */
    val viewModel: OrderFlowViewModel by activityViewModel()
    /**
     * Scoped to this fragment; it only sends the order update and reports its success or error.
     */
    private val replacementsViewModel: ReplacementsViewModel by viewModel()
    val appViewModel: AppActivityViewModel by activityViewModel()
    private val bottomNavViewModel: BottomNavViewModel by activityViewModel()
    private val appNavigator: AppNavigator by inject()

    /**
     * Both lateinit fields are set in onViewCreated; onDestroy reads replacementsAdapter, so it
     * relies on the view having been created first.
     */
    lateinit var errorHandler: ReplacementErrorHandler
    lateinit var replacementsAdapter: ReplacementsAdapter

    companion object {
        /**
         * The default tag is the class name, so every call shown here uses the same tag.
         */
        fun show(fm: FragmentManager,
                 tag: String = ReplacementsBottomSheetFragment::class.java.name) {
            ReplacementsBottomSheetFragment().show(fm, tag)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any view exists; whatever the base class passes to the callback is
        // forwarded unchanged to the close tracking.
        scrollHiddenCallback = {
            viewModel.trackReplacementBottomSheetClose(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fr_replacements, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // By this point the viewLifecycleOwner observer below has been removed, so this write does
        // not feed back into the adapter.
        viewModel.replacementsLiveData.value =
            Replacements(replacements = replacementsAdapter.items!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The snackbar is attached to the dialog's own window rather than the activity content.
        val errorView = SnackbarErrorView(
            childFragmentManager,
            dialog!!.window!!.decorView,
            bottomNavViewModel = bottomNavViewModel
        )
        errorHandler =
            ReplacementErrorHandler(
                errorView
            )

        // The replacement is published to the shared model before buildOrder() runs, and the order
        // built then is what ReplacementsViewModel sends.
        fun onItemClick(replacement: Replacement, position: Int) {
            replacementsViewModel.selectedReplacement = position
            viewModel.selectedReplacementLiveData.value = replacement
            replacementsViewModel.buildAndUpdateOrder(viewModel.buildOrder())

        }

        replacementsAdapter =
            ReplacementsAdapter(::onItemClick)

        requireView().findViewById<RecyclerView>(R.id.replacementsRecyclerView)!!
            .apply {
                adapter = replacementsAdapter
                // Vertical and not reversed: the first replacement is at the top.
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }

        viewModel.dismissErrorFragmentEvent.observe(viewLifecycleOwner,
                                                    {
                                                        dismiss()
                                                    })

        replacementsViewModel.error.observeSafe(viewLifecycleOwner,
                                                {
                                                    errorHandler.onChanged(it)
                                                })

        replacementsViewModel.orderUpdatedSuccessEvent.observe(viewLifecycleOwner,
                                                               {
                                                                   dismiss()
                                                               })

        // A null value gives an empty list; the copy into a new ArrayList keeps the adapter's list
        // separate from the shared model's list.
        viewModel.replacementsLiveData.observe(viewLifecycleOwner) {
            replacementsAdapter.items = ArrayList(it?.replacements ?: listOf())
        }

        // Called after the observer is registered, so the loaded replacements reach the adapter.
        viewModel.getOrderReplacements()

    }

    /**
     * Inner because it needs the fragment's activity, childFragmentManager and appViewModel; it
     * must be built once the fragment is attached, as in onViewCreated.
     */
    inner class ReplacementErrorHandler(errorView: ErrorView) : ErrorHandler(appViewModel, errorView, navParams = LinkNavigationParams(
        activity = requireActivity(), previousScreen = EcomScreen.CHECKOUT, appNavigator = appNavigator,
        childFragmentManager = childFragmentManager, appViewModel = appViewModel)) {

        override fun keysToIntercept(): Collection<String> {
            return listOf(
                "non_field_errors",
                "errors"
            )
        }

        /**
         * The base handling runs first; then both intercepted keys show the message with no
         * action, and a null message shows nothing.
         */
        override fun handleErrorCode(errorKey: String, error: NotificationModel) {
            super.handleErrorCode(errorKey, error)
            when (errorKey) {
                "errors" -> {
                    error.message?.let { errorView.showErrorMessage(it, null) }
                }
                "non_field_errors" -> {
                    error.message?.let { errorView.showErrorMessage(it, null) }
                }
            }
        }

    }

}

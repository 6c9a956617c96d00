package ru.sylavan.app.presentation.order.replacements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.ErrorBean
import ru.sylavan.app.domain.model.order.Replacement
import ru.sylavan.app.domain.model.order.Replacements
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.base.dialog.BaseScrollHiddenBottomSheetDialogFragment
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.ErrorView
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.order.OrderFlowViewModel

/**
 * Диалог выбора замен
 */
class ReplacementsBottomSheetFragment : BaseScrollHiddenBottomSheetDialogFragment() {

    val viewModel: OrderFlowViewModel by activityViewModel()
    private val replacementsViewModel: ReplacementsViewModel by viewModel()
    val appViewModel: AppActivityViewModel by activityViewModel()

    lateinit var errorHandler: ReplacementErrorHandler
    lateinit var replacementsAdapter: ReplacementsAdapter

    companion object {
        fun show(fm: FragmentManager,
                 tag: String = ReplacementsBottomSheetFragment::class.java.name) {
            ReplacementsBottomSheetFragment().show(fm, tag)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reports how the sheet was hidden to the shared order flow for tracking.
        setScrollHiddenCallback {
            viewModel.trackReplacementBottomSheetClose(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fr_replacements, container, false)
    }

    /**
     * Pushes the adapter's current list back to the shared flow so the next opening starts from
     * it.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Throws if the adapter was never created, for example when the view was not built before
        // destroy.
        viewModel.replacementsLiveData.value =
            Replacements(values = replacementsAdapter.items!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Snackbars attach to the dialog window's decor view so they show above the sheet rather
        // than the activity beneath.
        val errorView = SnackbarErrorView(
            childFragmentManager,
            dialog!!.window!!.decorView
        )
        errorHandler =
            ReplacementErrorHandler(
                errorView
            )

        // The position is kept locally, while the order update itself runs through the shared flow
        // model.
        fun onItemClick(replacement: Replacement, position: Int) {
            replacementsViewModel.selectedReplacement = position
            viewModel.buildAndUpdateOrder(replacement = replacement)

        }

        replacementsAdapter =
            ReplacementsAdapter(::onItemClick)

        requireView().findViewById<RecyclerView>(R.id.replacementsRecyclerView)!!
            .apply {
                adapter = replacementsAdapter
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }

        viewModel.dismissErrorFragmentEvent.observe(viewLifecycleOwner,
                                                    {
                                                        dismiss()
                                                    })

        replacementsViewModel.error.observeSafe(viewLifecycleOwner,
                                                {
                                                    errorHandler.handleError(it)
                                                })

        replacementsViewModel.orderUpdatedSuccessEvent.observe(viewLifecycleOwner,
                                                               {
                                                                   dismiss()
                                                               })

        // A copy is made so later changes to the source list do not alter the adapter's items; a
        // null value yields an empty list.
        viewModel.replacementsLiveData.observe(viewLifecycleOwner) {
            replacementsAdapter.items = ArrayList(it?.values ?: listOf())
        }

        // The request comes after the observers are registered, so its result reaches the adapter.
        viewModel.getOrderReplacements()

    }

    /**
     * Handles both general error keys the same way, showing the message only when it is present.
     */
    inner class ReplacementErrorHandler(errorView: ErrorView) : ErrorHandler(errorView) {

        override fun keysToIntercept(): Collection<String> {
            return listOf(
                "non_field_errors",
                "errors"
            )
        }

        override fun handleErrorCode(errorKey: String, error: ErrorBean) {
            // The base handling runs first, and the message is shown on top of it.
            super.handleErrorCode(errorKey, error)
            when (errorKey) {
                "errors" -> {
                    error.message?.let { errorView.showErrorMessage(it) }
                }
                "non_field_errors" -> {
                    error.message?.let { errorView.showErrorMessage(it) }
                }
            }
        }

    }

}

/*
 * A bottom sheet that lets the user mark listed promo codes or type one, then sends them to be
 * applied through a view model shared across the activity. On view creation it asks that view
 * model to load codes for an optional order id. It observes the view model's loaders, list data,
 * snackbar messages, errors and dismiss events and pushes them into views that are looked up by id
 * on every read. The apply button is enabled only while at least one listed code is marked
 * applied. Focus and touch events pause or resume an optional story view model's progress, and an
 * inner error handler decides where each server error appears.
 */
package ru.sylavan.app.presentation.base.dialog.promocode

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.AppCompatButton
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.textfield.TextInputLayout
import ru.sylavan.app.presentation.widget.StandardLoadingView
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.PromoCodeEntity
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.extension.android.content.res.dpToPx
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.adapter.delegation.PromocodeAdapter
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.dialog.BaseBottomSheetFragment
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.ErrorView
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.list.DividerDecorator
import ru.sylavan.app.presentation.main.shoppinglist.main.CartViewModel
import ru.sylavan.app.presentation.order.OrderFlowViewModel
import ru.sylavan.app.presentation.order.UpdateOrderFlowViewModel

class PromoCodePickerBottomSheet : BaseBottomSheetFragment(-1) {

    companion object {

        private const val ARG_ORDER_ID = "orderId"

        /**
         * The order id goes into the arguments only when it is non-null. Every later read of it
         * then returns null, and that null is what makes applying navigate to the main screen.
         */
        fun show(fm: FragmentManager, orderId: String? = null, screenNameFromOpened: String) {
            PromoCodePickerBottomSheet().apply {
                if (orderId != null) {
                    arguments = Bundle().apply { putString(ARG_ORDER_ID, orderId) }
                }
                screenName = screenNameFromOpened
            }.show(fm, null) }
    }

    private val shoppingListViewModel by activityViewModel<CartViewModel>()
    /**
     * Resolving this view model also resolves orderFlowViewModel and appViewModel, which it takes
     * as parameters. Being activity-scoped, all three are shared with other screens of the same
     * activity.
     */
    private val updateOrderFlowViewModel by activityViewModel<UpdateOrderFlowViewModel> {
        parametersOf(
            orderFlowViewModel,
            appViewModel
        )
    }
    private val orderFlowViewModel by activityViewModel<OrderFlowViewModel> {
        parametersOf(appViewModel)
    }

    /**
     * Scoped to the activity, so its LiveData outlives the sheet; onStop and onDestroy reset
     * values that a later opening of the sheet would otherwise see.
     */
    val viewModel: PromoCodePickerViewModel by activityViewModel {
        parametersOf(updateOrderFlowViewModel)
    }

    /**
     * Counts listed codes marked applied. Every path that toggles the apply button's enabled state
     * reads it.
     */
    private val appliedPromoCodesCount: Int
        get() = promoCodeAdapter.items!!.count { it.isApplied }

    /**
     * Builds the names of applied codes, then appends the typed text if there is any. For example,
     * with "A" and "B" applied and "C" typed, the list is ["A", "B", "C"] and hasEnteredPromoCode
     * is true. On success the cart view model's success event fires.
     */
    fun applyPromoCodes(navigateToMain: Boolean) {
        with(ArrayList<String>()) {
            addAll(promoCodeAdapter.items!!.filter { it.isApplied }.map { it.name })
            val hasEnteredPromoCode = editText.text.toString().isNotEmpty()
            if (hasEnteredPromoCode) add(editText.text.toString())
            viewModel.applyPromoCode(
                this,
                { shoppingListViewModel.showPromoCodesSuccessEvent.call() },
                hasEnteredPromoCode,
                navigateToMain,
                arguments?.getString(ARG_ORDER_ID), screenName
            )
        }
    }

    private var promoCodesErrorHandler: PromoCodesErrorHandler? = null
    lateinit var promoCodeAdapter: PromocodeAdapter

    var screenName: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.promocode_layout, container, false)

    override fun onDestroy() {
        super.onDestroy()
        // Stops a new instance of the sheet from opening with the "code does not exist" error
        // already shown.
        viewModel.noPromoCodeExistError.value = false
    }

    override fun onStop() {
        super.onStop()
        // Clears the stored list so a reopened sheet does not first render codes from the last
        // session.
        snackbarErrorView?.dismissSnackBar()
        viewModel.promoCodesData.postValue(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The handler's init also stores the snackbar view in the fragment's snackbarErrorView,
        // which onStop dismisses.
        promoCodesErrorHandler =
            PromoCodesErrorHandler(
                SnackbarErrorView(
                    childFragmentManager,
                    coordinator,
                    bottomNavViewModel = bottomNavViewModel
                )
            )
        // The first callback re-checks the apply button after an item toggles. The second applies
        // at once, navigating to main only when there is no order id.
        promoCodeAdapter = PromocodeAdapter(
            { applyButton.isEnabled = appliedPromoCodesCount > 0 },
            { applyPromoCodes(arguments?.getString(ARG_ORDER_ID) == null) }
        )

        viewModel.onViewCreated(arguments?.getString(ARG_ORDER_ID))
        viewModel.showMainLoader.observe(viewLifecycleOwner, LoadingObserver(loadingView))
        viewModel.showEditTextLoader.observe(viewLifecycleOwner, LoadingObserver(editTextLoader))
        // A second observer on the same loader drops the field's focus while its loader is
        // showing.
        viewModel.showEditTextLoader.observe(viewLifecycleOwner, Observer {
            if (it) editText.clearFocus()
        })

        fun clearEditText() {
            editText.clearFocus()
            editText.setText("")
        }
        viewModel.clearEditTextEvent.observe(viewLifecycleOwner, Observer { clearEditText() })
        fun handlePromoCodesResponse(promoCodes: List<PromoCodeEntity>) {
            with(promoCodeAdapter) {
                // distinct() drops entries that are equal by equals before the list is shown.
                items = promoCodes.distinct()
                notifyDataSetChanged()
            }
            applyButton.isEnabled = appliedPromoCodesCount > 0
        }
        viewModel.promoCodesData.observeSafe(viewLifecycleOwner) { handlePromoCodesResponse(it.promoCodes.orEmpty()) }
        viewModel.snackbarMessage.observeSafe(viewLifecycleOwner) {
            // The snackbar is built on the root view, and a null toolbar visibility counts as
            // hidden.
            it.create(requireView(), bottomNavViewModel.isBottomToolbarVisible.value == true, getSnackLinkNavigationParams()).show()
        }

        viewModel.error.observe(viewLifecycleOwner, Observer { promoCodesErrorHandler?.onChanged(it) })

        viewModel.dismissEvent.observe(viewLifecycleOwner, Observer { dismiss() })
        fun onNoPromoCodeError(isError: Boolean) {
            promoCodeInputLayout.isErrorEnabled = isError
        }
        viewModel.noPromoCodeExistError.observeSafe(viewLifecycleOwner, ::onNoPromoCodeError)
        with(recyclerView) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = promoCodeAdapter
            addItemDecoration(
                DividerDecorator(
                    context,
                    startOffset = 16f.dpToPx()
                )
            )
        }

        fun applyButtonClicked() = applyPromoCodes(arguments?.getString(ARG_ORDER_ID) == null)
        applyButton.setOnClickListener { applyButtonClicked() }
        // The clear icon starts hidden; it appears only through the focus and text listeners
        // below.
        promoCodeInputLayout.isEndIconVisible = false
        // Clears the typed code and hides both the clear icon and any error shown under the field.
        fun onPromoCodeClearButtonClick() {
            editText.text.clear()
            promoCodeInputLayout.isEndIconVisible = false
            errorView.visibility = View.GONE
        }
        promoCodeInputLayout.setEndIconOnClickListener { onPromoCodeClearButtonClick() }

        // Focus pauses the story's progress and losing focus resumes it. The clear icon follows
        // the same rule as onTextChanged: shown only for text in a field without focus.
        fun onEditTextFocusChanged(onEditTextFocusChange: Boolean) {
            errorView.visibility = View.GONE
            if (viewModel.storyViewModel != null) {
                if (onEditTextFocusChange) {
                    viewModel.storyViewModel?.pauseProgress()
                } else {
                    viewModel.storyViewModel?.resumeProgress()
                }
            }

            if (onEditTextFocusChange) {
                promoCodeInputLayout.isEndIconVisible = false
            }
            if (!onEditTextFocusChange && editText.text.isNotEmpty()) {
                promoCodeInputLayout.isEndIconVisible = true
            }
            applyButton.isEnabled = appliedPromoCodesCount > 0
        }
        editText.setOnFocusChangeListener { _, hasFocus -> onEditTextFocusChanged(hasFocus) }
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear icon is shown only for entered text while the field is not focused
                promoCodeInputLayout.isEndIconVisible = !(s.isNullOrEmpty() || editText.isFocused)
            }
        });

        fun onCoordinatorLayoutClicked() = viewModel.storyViewModel?.resumeProgress()
        coordinator.setOnClickListener { onCoordinatorLayoutClicked() }
        fun onRecyclerViewTouched() = viewModel.storyViewModel?.pauseProgress()
        // ACTION_DOWN pauses the story. Returning false leaves the touch unconsumed, so scrolling
        // and item clicks still work.
        recyclerView.setOnTouchListener { _: View, motionEvent: MotionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> onRecyclerViewTouched()
            }
            return@setOnTouchListener false
        }
        fun onRecyclerViewClicked() = viewModel.storyViewModel?.resumeProgress()
        recyclerView.setOnClickListener { onRecyclerViewClicked() }
        // Taps on the coordinator, the list and the root view all resume story progress.
        fun onPromoCodeRootClicked() = viewModel.storyViewModel?.resumeProgress()
        promo_codes_root.setOnClickListener { onPromoCodeRootClicked() }

        // The story view model is cleared before the sheet closes.
        fun onBackButtonClick() {
            viewModel.storyViewModel?.clear()
            dismiss()
        }
        imageview_backButton.setOnClickListener { onBackButtonClick() }
    }

    /**
     * An inner class, so it can reach the fragment's view model and snackbar field.
     */
    inner class PromoCodesErrorHandler(errorView: ErrorView) : ErrorHandler(appViewModel, errorView, navParams = getSnackLinkNavigationParams()) {
        init {
            // The only construction here passes a SnackbarErrorView, so the cast holds.
            snackbarErrorView = errorView as SnackbarErrorView
        }

        override fun handleErrorCode(errorKey: String, error: NotificationModel) {
            super.handleErrorCode(errorKey, error)
            // Errors other than the general ones are shown under the input field
            when(errorKey != "non_field_errors" && errorKey != "unsuccessful_validation_of_promocode_invalid") {
                // Shows the server's message under the field and turns off both loaders, since the
                // request has ended.
                true -> run {
                    promoCodeNotExists.text = error.message
                    viewModel.noPromoCodeExistError.value = true
                    viewModel.showMainLoader.value = false
                    viewModel.showEditTextLoader.value = false
                }
                // A message for one of the two general keys goes to the handler's error view, and
                // only when it is non-null.
                false -> error.message?.let {
                    errorView.showErrorMessage(it, null)
                }
            }
        }

        /**
         * "errors" is intercepted too, and it is not one of the two general keys, so it takes the
         * under-field branch.
         */
        override fun keysToIntercept(): Collection<String> {
            return listOf(
                "non_field_errors",
                "unsuccessful_validation_of_promocode_invalid",
                "errors"
            )
        }
    }
}

// The views of promocode_layout, looked up by id
private val PromoCodePickerBottomSheet.coordinator get() = requireView().findViewById<View>(R.id.coordinator)!!
/**
 * Each property runs a fresh lookup on every read, and requireView throws when the fragment has no
 * view, so use them only while the view exists.
 */
private val PromoCodePickerBottomSheet.applyButton get() = requireView().findViewById<AppCompatButton>(R.id.applyButton)!!
private val PromoCodePickerBottomSheet.editText get() = requireView().findViewById<EditText>(R.id.editText)!!
private val PromoCodePickerBottomSheet.loadingView get() = requireView().findViewById<StandardLoadingView>(R.id.loadingView)!!
private val PromoCodePickerBottomSheet.editTextLoader get() = requireView().findViewById<StandardLoadingView>(R.id.editTextLoader)!!
private val PromoCodePickerBottomSheet.promoCodeInputLayout get() = requireView().findViewById<TextInputLayout>(R.id.promoCodeInputLayout)!!
private val PromoCodePickerBottomSheet.recyclerView get() = requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
private val PromoCodePickerBottomSheet.errorView get() = requireView().findViewById<View>(R.id.errorView)!!
/**
 * The root is the inflated view itself, with no lookup by id.
 */
private val PromoCodePickerBottomSheet.promo_codes_root get() = requireView()
private val PromoCodePickerBottomSheet.imageview_backButton get() = requireView().findViewById<AppCompatImageView>(R.id.imageview_backButton)!!
private val PromoCodePickerBottomSheet.promoCodeNotExists get() = requireView().findViewById<AppCompatTextView>(R.id.promoCodeNotExists)!!

/*
 * Lets the user edit the order's recipient in a bottom sheet, with name, phone and email fields
 * and a horizontal list of other recipients. Two view models work together. viewModel is the
 * activity-scoped OrderFlowViewModel with the chosen and available recipients. orderViewModel is
 * this sheet's own SelectRecipientViewModel with the field watchers, loading, errors and result
 * events. onViewCreated builds the error handler, wires the fields and buttons, fills the form
 * from the currently chosen recipient, attaches observers and then requests the recipient list.
 */
package ru.sylavan.app.presentation.order.select_recipient

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.listeners2.FragmentResultCallback
import app.order.focus.FirstClearIconFocusListener
import app.order.focus.SecondClearIconFocusListener
import app.order.focus.ThirdClearIconFocusListener
import app.ui.listeners.AddressSyncLambda
import app.ui.listeners.DispatchingFunctionLambda
import app.ui.listeners.DispatchingUnitLambda
import app.ui.listeners.MultiActionClickListener
import app.ui.listeners.NavigationClickListener
import app.ui.listeners2.ClickDispatcher
import favorites.lambdas.PagingOrModulesAction
import favorites.lambdas.SortSearchClickListener
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.databinding.FrSelectRecipientBinding
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.dialog.BaseBottomSheetFragment
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.extensions.replaceByPhoneMask
import ru.sylavan.app.presentation.order.OrderFlowViewModel
import favorites.lambdas.MultiActionClickListener as SaveRecipientClickListener

/**
 * Диалог выбора получателя заказа
 */
class SelectRecipientBottomSheetFragment : BaseBottomSheetFragment() {

    /**
     * The activity-scoped OrderFlowViewModel, shared with other fragments of the activity; the
     * sheet-scoped model is orderViewModel below.
     */
    val viewModel: OrderFlowViewModel by activityViewModel()
    val orderViewModel: SelectRecipientViewModel by viewModel()

    /**
     * Assigned in onCreateView; the other lateinit fields are assigned in onViewCreated, so none
     * may be read earlier.
     */
    lateinit var binding: FrSelectRecipientBinding
    lateinit var errorHandler: ErrorHandler
    lateinit var recipientsAdapter: OtherRecipientsAdapter

    override val screenId: EcomScreen
        get() = EcomScreen.CHECKOUT_RECIPIENTS

    companion object {
        fun show(
            fm: FragmentManager,
            tag: String = SelectRecipientBottomSheetFragment::class.java.name,
            onOpen: () -> Unit = {},
        ) {
            // onOpen is stored as onBSClosed on the new instance only, not in its arguments.
            SelectRecipientBottomSheetFragment().apply { onBSClosed = onOpen }.show(fm, tag)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FrSelectRecipientBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Snackbars attach to the dialog window's decor view; dialog and window are asserted
        // non-null, so this needs the sheet to be shown as a dialog.
        errorHandler = ErrorHandler(
            appActivityViewModel = appViewModel,
            errorView = SnackbarErrorView(
                fragmentManager = childFragmentManager,
                view = dialog!!.window!!.decorView,
                bottomNavViewModel = bottomNavViewModel,
            ),
            navParams = getSnackLinkNavigationParams(),
        )

        recipientsAdapter = OtherRecipientsAdapter(FragmentResultCallback(this, 3))
        binding.otherRecipientsRecyclerView.apply {
            adapter = recipientsAdapter
            // Horizontal and not reversed.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }

        // The watchers are tied to the view's lifecycle owner, not the fragment's.
        orderViewModel.nameWatcher.attachTo(viewLifecycleOwner, binding.inputName)
        orderViewModel.phoneWatcher.attachTo(viewLifecycleOwner, binding.inputPhone)
        orderViewModel.emailWatcher.attachTo(viewLifecycleOwner, binding.inputEmail)

        // Each of the three fields gets its own focus listener class, each built around this
        // fragment.
        binding.name.onFocusChangeListener = FirstClearIconFocusListener(this)
        binding.phoneNumber.onFocusChangeListener = SecondClearIconFocusListener(this)
        binding.email.onFocusChangeListener = ThirdClearIconFocusListener(this)
        binding.inputName.setEndIconOnClickListener(SortSearchClickListener(this, 2))
        binding.inputPhone.setEndIconOnClickListener(NavigationClickListener(this, 3))
        binding.inputEmail.setEndIconOnClickListener(ClickDispatcher(this, 1))

        // Two different classes share the name MultiActionClickListener: this one comes from
        // app.ui.listeners. The save button's comes from favorites.lambdas and is imported as
        // SaveRecipientClickListener to keep them apart.
        binding.imageView7.setOnClickListener(MultiActionClickListener(this, 3))
        binding.saveButton.setOnClickListener(SaveRecipientClickListener(this, 2))

        // The form starts from the recipient currently chosen in the order.
        viewModel.selectedRecipientLiveData.value?.let {
            // The chosen recipient is read once here, not observed, so a later change does not
            // refill the form; tempId takes that recipient's id.
            orderViewModel.tempId = it.id
            binding.name.setText(it.name)
            // The stored phone is shown through replaceByPhoneMask.
            binding.phoneNumber.setText(it.phone.replaceByPhoneMask())
            binding.email.setText(it.email)
        }

        // Registered before getOrderRecipients below starts the request.
        viewModel.recipientsLiveData.observeSafe(viewLifecycleOwner, AddressSyncLambda(this, 2))
        orderViewModel.loading.observe(viewLifecycleOwner, LoadingObserver(binding.loadingView))
        orderViewModel.error.observeSafe(viewLifecycleOwner, ErrorObserver(this))
        // Each event builds a small dispatcher object around this fragment and invokes it: this
        // one with null, the next two with the event value.
        orderViewModel.fetchedModulesIncreasedEvent.observe(viewLifecycleOwner) { PagingOrModulesAction(1, this).invoke(null) }
        orderViewModel.orderUpdatedSuccessEvent.observe(viewLifecycleOwner) { DispatchingFunctionLambda(this, 2).invoke(it) }
        // This event comes from the activity-scoped model, unlike the two above.
        viewModel.dismissErrorFragmentEvent.observe(viewLifecycleOwner) { DispatchingUnitLambda(this, 2).invoke(it) }

        // Runs on every view creation through the activity-scoped model, whose recipientsLiveData
        // feeds the observer registered above.
        viewModel.getOrderRecipients()
    }
}

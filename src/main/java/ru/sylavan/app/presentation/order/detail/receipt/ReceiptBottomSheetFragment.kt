/*
 * Bottom sheet that shows an order receipt with a QR code, a product list and a PDF share action.
 * show() puts the order id and operation type into the arguments, and the Koin view model receives
 * them as creation parameters. onViewCreated builds the snackbar error view and the ErrorHandler
 * before it registers any observer. It then wires the view model's streams: receipt data goes to a
 * ReceiptDataBinder, a file URI goes to the system chooser, fullscreen errors go to a retry panel,
 * and errors, snackbars and loading go to their own views.
 */
package ru.sylavan.app.presentation.order.detail.receipt

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import app.receipt.ReceiptDataBinder
import coil.load
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrOrderReceiptBinding
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.convertToAnalyticsParam
import ru.sylavan.app.domain.model.order.OnlineOrderProduct
import ru.sylavan.app.domain.model.order.ReceiptOrder
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.extension.java.util.encodeAsQRBitmap
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.dialog.BaseBottomSheetFragment
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.list.DividerDecorator
import ru.sylavan.app.presentation.model.ErrorEvent
import ru.sylavan.app.presentation.order.detail.ReceiptProductAdapter

/**
 * BS чека заказа.
 */
class ReceiptBottomSheetFragment : BaseBottomSheetFragment() {

    override val screenId: EcomScreen
        get() = EcomScreen.ORDERS_RECEIPT

    /**
     * Set in onCreateView, so reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FrOrderReceiptBinding

    /**
     * Assigned in onViewCreated before the error observer is registered, so that observer always
     * finds it initialised.
     */
    internal lateinit var errorHandler: ErrorHandler

    /**
     * The lambda reads the arguments only when the view model is first created, so they must
     * already be set; show() sets them before showing, and missing arguments give null parameters.
     */
    internal val viewModel: ReceiptBottomSheetViewModel by viewModel { parametersOf(receiptOrderId, receiptOperationType) }

    /** Адаптер списка товаров */
    private val productAdapter = ReceiptProductAdapter()

    /** Id заказа. */
    private val receiptOrderId: String?
        get() = arguments?.getString(ARG_RECEIPT_ORDER_ID)

    /** Operation type. */
    private val receiptOperationType: String?
        get() = arguments?.getString(ARG_RECEIPT_OPERATION_TYPE)

    /**
     * Replaces the fragment's default creation extras with an empty set, so view model factories
     * receive none of them.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * convertToAnalyticsParam accepts the nullable order id, so the map is built even without
     * arguments.
     */
    override val screenParamsInitial: Map<String, String>
        get() = mapOf(
            "order_id" to convertToAnalyticsParam(receiptOrderId),
        )

    /**
     * Returns null until onViewCreated stores the error view.
     */
    override fun obtainSnackbarErrorView(): SnackbarErrorView? = snackbarErrorView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FrOrderReceiptBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Snackbars are anchored to the receipt root layout and use the child fragment manager.
        val errorView = SnackbarErrorView(
            fragmentManager = childFragmentManager,
            view = binding.receiptRootLayout,
            bottomNavViewModel = bottomNavViewModel,
        )
        errorHandler = ErrorHandler(appViewModel, errorView, navParams = getSnackLinkNavigationParams())
        // Stored after the handler so that both use the same error view instance.
        snackbarErrorView = errorView

        binding.receiptProductRecyclerView.adapter = productAdapter
        binding.receiptProductRecyclerView.addItemDecoration(DividerDecorator(requireContext(), 0, 1))
        binding.receiptBackButton.setOnClickListener { dismiss() }

        binding.receiptShareButton.setOnClickListener {
            // No intent is started here; the chooser opens only when receiptLiveData emits a URI.
            viewModel.getReciptedShareFilePdf()
        }

        // The receipt file fetched by the share button is handed to the system share sheet.
        viewModel.receiptLiveData.observeSafe(viewLifecycleOwner) { uri ->
            startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND).setType("application/pdf")
                        .putExtra(Intent.EXTRA_STREAM, uri)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
                    null
                )
            )
        }

        // Receipt data goes to a ReceiptDataBinder built around this fragment, not to a lambda
        // here.
        viewModel.receiptData.observeSafe(viewLifecycleOwner, ReceiptDataBinder(this))
        // Plain observe is used because showFullscreenError handles null by hiding the info view.
        viewModel.fullscreenErrorEvent.observe(viewLifecycleOwner) { showFullscreenError(it) }

        viewModel.error.observeSafe(viewLifecycleOwner) { errorHandler.onChanged(it) }
        viewModel.snackbarMessage.observeSafe(viewLifecycleOwner) {
            it.create(
                container = binding.receiptRootLayout,
                isBottomToolbarVisible = bottomNavViewModel.isBottomToolbarVisible.value == true,
                params = getSnackLinkNavigationParams()
            ).show()
        }
        viewModel.loading.observe(viewLifecycleOwner, LoadingObserver(binding.onlineDetailLoadingView))
    }

    /** Показывает QR-код чека. */
    internal fun setQrCode(qrCode: String?) {
        // With no QR string the previous image stays unchanged.
        if (qrCode == null) return
        // The bitmap's size in pixels comes from the qr_code_size dimension.
        val bitmap = qrCode.encodeAsQRBitmap(
            requireContext().resources.getDimensionPixelSize(R.dimen.qr_code_size)
        )
        binding.receiptQrCode.load(bitmap)
    }

    /** Заполняет список товарами из всех отделов, отсортированными по порядковому номеру. */
    internal fun setRecyclerData(order: ReceiptOrder) {
        // Flattens all departments into one list. Example: departments [[#3, #1], [#2]] give [3,
        // 1, 2], which sorts to [1, 2, 3]; sortedBy is stable, so equal index numbers keep
        // department order. No departments means an empty list is submitted.
        val products = ArrayList<OnlineOrderProduct>()
        for (department in order.productDepartments) {
            for (product in department.productList) {
                products.add(product)
            }
        }
        productAdapter.submitList(products.sortedBy { it.indexNumber })
    }

    internal fun showFullscreenError(event: ErrorEvent?) {
        // Visibility is set before the early return, so a null event hides the panel.
        binding.onlineDetailInfoView.visibleOrGone(event != null)
        if (event == null) return

        // Retry asks the view model to load the receipt again.
        val onRefresh = { viewModel.requestReceipt() }
        // Defaults to the generic error icon; only CF_VPN replaces it.
        var icon = R.drawable.ic_error_big
        // Both values are vals assigned exactly once in every branch, and the compiler checks that
        // each branch assigns them.
        val title: Int
        val subtitle: Int
        when (event) {
            ErrorEvent.NETWORK_ERROR -> {
                title = R.string.error_network_title
                subtitle = R.string.error_network_subtitle
            }

            ErrorEvent.UNEXPECTED_ERROR -> {
                subtitle = R.string.error_unexpected_subtitle
                title = R.string.error_unexpected_title
            }

            ErrorEvent.CF_VPN -> {
                title = R.string.error_cf_vpn_title
                subtitle = R.string.error_cf_vpn_subtitle
                icon = R.drawable.ic_vpn_big
            }

            else -> {
                // Any other ErrorEvent falls back to the unexpected-error texts and the default
                // icon.
                subtitle = R.string.error_unexpected_subtitle
                title = R.string.error_unexpected_title
            }
        }
        with(binding.onlineDetailInfoView) {
            bindTitle(title)
            bindSubtitle(subtitle)
            bindButtonText(R.string.refresh)
            bindIcon(icon)
            showButton(true)
            setOnClickListener { onRefresh() }
        }
    }

    companion object {

        /**
         * Запуск BS с товаррами из чека заказа.
         */
        fun show(
            fm: FragmentManager,
            receiptOrderId: String,
            receiptOperationType: String,
            tag: String = ReceiptBottomSheetFragment::class.java.name,
            onBSClosed: (() -> Unit),
        ) {
            // Arguments are attached before show, so the view model parameters can read them.
            val fragment = ReceiptBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_RECEIPT_ORDER_ID, receiptOrderId)
                    putString(ARG_RECEIPT_OPERATION_TYPE, receiptOperationType)
                }
            }
            fragment.show(fm, tag)
            // Assigned after show(); show commits the transaction without running it at once, so
            // this assignment comes before the fragment's lifecycle callbacks on the main thread.
            fragment.onBSClosed = onBSClosed
        }

        /** Аргумент фрагмента: id заказа. */
        private const val ARG_RECEIPT_ORDER_ID = "receiptOrderId"

        /** Аргумент фрагмента: operationType заказа. */
        private const val ARG_RECEIPT_OPERATION_TYPE = "receiptOperationType"
    }
}

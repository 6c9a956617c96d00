/*
 * Bottom sheet shown after a barcode scan, which shows either the found product with a cart button
 * or an error title and subtitle, chosen by the isSuccess argument. All data comes from the
 * ScannerViewModel of the parent fragment, so the sheet and the scanner screen observe the same
 * LiveData, and cart edits go back to that view model. The lambda given to show runs when the
 * sheet closes, unless the close follows a product click.
 */
package ru.sylavan.app.presentation.scanner.resultdialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.base.dialog.BaseBottomSheetFragment
import ru.sylavan.app.presentation.custom.view.AddToCartButton
import ru.sylavan.app.presentation.delegates.BundleExtractorDelegate
import ru.sylavan.app.presentation.navigation.AppNavigator
import ru.sylavan.app.presentation.scanner.main.ScannerViewModel
import ru.sylavan.app.presentation.widget.InfoView

class BarcodeScanResultDialog : BaseBottomSheetFragment() {

    companion object {
        private const val KEY_IS_SUCCESS = "KEY_IS_SUCCESS"

        /**
         * Only isSuccess goes into the arguments bundle; the dismiss lambda is kept in a plain
         * field, so a sheet recreated from saved state has no callback.
         */
        fun show(fm: FragmentManager, isSuccess: Boolean, onDismiss: () -> Unit) {
            val bundle = Bundle().apply {
                putBoolean(KEY_IS_SUCCESS, isSuccess)
            }
            BarcodeScanResultDialog().apply {
                arguments = bundle
                onDismissCallback = onDismiss
            }.show(fm, BarcodeScanResultDialog::class.java.name)
        }
    }

    /**
     * Lazy because the parent fragment is reachable only once the sheet is attached;
     * requireParentFragment throws unless show was given a fragment's child FragmentManager.
     */
    private val scannerViewModel by lazy {
        requireParentFragment().getViewModel<ScannerViewModel>()
    }

    /**
     * A value of another type throws ClassCastException, and a missing value fails the cast to
     * non-null Boolean, so show must always set it.
     */
    private val isSuccess: Boolean by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(KEY_IS_SUCCESS)
        if (value != null && value !is Boolean) {
            throw ClassCastException("Property $KEY_IS_SUCCESS has different class type")
        }
        value as Boolean
    }

    private var onDismissCallback: (() -> Unit)? = null

    /**
     * Cleared by onProductClick so that opening a product skips onDismissCallback; set back to
     * true in onViewCreated.
     */
    private var shouldNotifyDismiss: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.w_scan_result, container)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        if (shouldNotifyDismiss) {
            onDismissCallback?.invoke()
        }
    }

    /**
     * Asks the scanner view model to refresh the product quantity on every resume, for example
     * after returning from the product screen.
     */
    override fun onResume() {
        super.onResume()
        scannerViewModel.updateProductQuantity()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scannerViewModel.successMessageEvent.observeSafe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        scannerViewModel.cartItem.observeSafe(viewLifecycleOwner) {
            it?.let { view.findViewById<AddToCartButton>(R.id.addToCartButton)!!.renderWith(it) }
        }

        // On success the product root gets a new click listener for each product emitted, so a
        // click always opens the latest product.
        if (isSuccess) {
            view.findViewById<View>(R.id.infoView)?.visibleOrGone(false)
            view.findViewById<View>(R.id.productRoot)?.visibleOrGone(true)
            scannerViewModel.productData.observeSafe(viewLifecycleOwner) { product ->
                view.findViewById<View>(R.id.productRoot)!!.setOnClickListener { onProductClick(product) }
            }
        } else {
            view.findViewById<View>(R.id.infoView)?.visibleOrGone(true)
            view.findViewById<View>(R.id.productRoot)?.visibleOrGone(false)
            scannerViewModel.bottomSheetError.observeSafe(this) {
                val titleRes: Int
                val subtitleRes: Int
                // The when covers all three ErrorType values, so both resource ids are always
                // assigned; for example, EMPTY gives the product_not_found title.
                when (it) {
                    ScannerViewModel.ErrorType.EMPTY -> {
                        titleRes = R.string.product_not_found
                        subtitleRes = R.string.product_information_not_found
                    }
                    ScannerViewModel.ErrorType.UNEXPECTED -> {
                        titleRes = R.string.server_error
                        subtitleRes = R.string.barcode_error_msg
                    }
                    ScannerViewModel.ErrorType.INVALID_CARD_NUMBER -> {
                        titleRes = R.string.invalid_card_number
                        subtitleRes = R.string.invalid_card_number_message
                    }
                }

                requireView().findViewById<InfoView>(R.id.infoView)!!.bindTitle(titleRes)
                requireView().findViewById<InfoView>(R.id.infoView)!!.bindSubtitle(subtitleRes)
            }
        }

        // Reset for each new view so that a flag cleared by an earlier product click does not
        // suppress later dismiss callbacks.
        shouldNotifyDismiss = true

        // A view restored from saved state closes the sheet at once; the recreated sheet has a
        // null onDismissCallback, so no callback runs.
        if (savedInstanceState != null) {
            dismiss()
        }

        // The shopping-list label is used in offline context, otherwise the cart label.
        view.findViewById<AddToCartButton>(R.id.addToCartButton)!!.title =
            if (appViewModel.isOfflineContext) {
                getString(R.string.add_to_shopping_list)
            } else {
                getString(R.string.add_to_cart_title)
            }

        // Deletions and quantity edits are forwarded with the old quantity and change variant;
        // reaching the product limit only passes order_product_limit to trackScannerEvent.
        view.findViewById<AddToCartButton>(R.id.addToCartButton)!!.setListener(object : AddToCartButton.AddToCartButtonListener {
            override fun productLimitEventListener() {
                onProductLimitReached()
            }

            override fun onItemDeleted(localProduct: LocalProduct, oldProductQuantity: Double?, changeVariant: ChangeQuantityVariant) {
                scannerViewModel.onItemDeleted(localProduct, changeVariant, oldProductQuantity)
            }

            override fun onQuantityEdited(localProduct: LocalProduct, isIncrease: Boolean, oldProductQuantity: Double?, changeVariant: ChangeQuantityVariant) {
                scannerViewModel.onItemCountUpdated(localProduct, isIncrease, oldProductQuantity, changeVariant)
            }
        })
    }

    /**
     * Clears shouldNotifyDismiss before navigating, so a dismiss that follows does not call
     * onDismissCallback; a null product name is sent as an empty string.
     */
    private val onProductClick: (product: ProductEntity) -> Unit = { product ->
        scannerViewModel.trackProductOpen()
        shouldNotifyDismiss = false
        appNavigator.navigateToProductFlow(null, product.id, product.nameOptional.orEmpty(), EcomScreen.SCANNER)
    }

    private val onProductLimitReached: () -> Unit = {
        scannerViewModel.trackScannerEvent("order_product_limit")
    }
}

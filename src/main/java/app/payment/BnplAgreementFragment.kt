/*
 * Shows an agreement screen whose content sits in a WebView, with a title, a share icon and a
 * return button. createBinding inflates the layout and checks that each required child view is
 * present, setupViews sizes the container and configures the WebView, and setupObservers collects
 * the view model's state, UI and event flows. onStart and onStop report visibility to the view
 * model as ScreenStart and ScreenStop events.
 */
package app.payment

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.view.SPayTextView

internal class BnplAgreementFragment() :
    ScreenHolder<BnplAgreementViewModel, BnplAgreementBinding>() {

    /**
     * Assigned in setupViews; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var urlProcessor: UrlProcessInterface

    /**
     * Each lookup reassigns id before it runs, so when one returns null the error names that view;
     * if only the title is missing, the message names spay_slba_tv_title.
     */
    override fun createBinding(): BnplAgreementBinding {
        val rootView = layoutInflater.inflate(R.layout.spay_layout_bnpl_agreement, null, false)
        // Id of the view that is checked last; reported when it is missing
        var id = R.id.spay_slba_apiv_share_icon
        val shareButton = ViewBindings.findChildViewById<AppCompatImageView>(rootView, id)
        if (shareButton != null) {
            id = R.id.spay_slba_fl_header_container
            if (ViewBindings.findChildViewById<FrameLayout>(rootView, id) != null) {
                // The inflated root is expected to be a ConstraintLayout; any other root type
                // throws ClassCastException here rather than the NullPointerException below.
                val mainContainer = rootView as ConstraintLayout
                id = R.id.spay_slba_tv_btn_return_label
                if (ViewBindings.findChildViewById<SPayTextView>(rootView, id) != null) {
                    id = R.id.spay_slba_tv_title
                    val mainTitle = ViewBindings.findChildViewById<SPayTextView>(rootView, id)
                    if (mainTitle != null) {
                        id = R.id.spay_slba_сv_btn_return
                        val closeButton = ViewBindings.findChildViewById<CardView>(rootView, id)
                        if (closeButton != null) {
                            id = R.id.spay_slba_wv_content
                            val wbSdkPaymentStatus = ViewBindings.findChildViewById<WebView>(rootView, id)
                            if (wbSdkPaymentStatus != null) {
                                return BnplAgreementBinding(
                                    mainContainer,
                                    shareButton,
                                    mainContainer,
                                    mainTitle,
                                    closeButton,
                                    wbSdkPaymentStatus
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into a
        // readable name for the message.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getBindingClass(): Class<*> {
        return BnplAgreementViewModel::class.java
    }

    override fun initListeners() {
        // Both listeners receive this fragment, so clicks are handled through it.
        binding.shareIcon.setOnClickListener(ShareClickListener(this))
        binding.returnButton.setOnClickListener(ReturnClickListener(this))
    }

    /**
     * With no session info nothing is assigned, and resourceHelper and sPayDataContract keep their
     * previous values.
     */
    override fun setupDI() {
        PaymentStateHolder.sessionInfo?.let {
            val component: InternalComponent = it.component
            this.resourceHelper = component.resourceHelper.get()
            this.sPayDataContract = component.sPaySdkDataContract.get()
        }
    }

    /**
     * Each of the three flows gets its own coroutine and its own StateHolder carrying STARTED; the
     * coroutines run in lifecycleScope, so they are cancelled when the fragment's lifecycle is
     * destroyed.
     */
    override fun setupObservers() {
        val statePayment: Flow<BnplAgreementState> = viewModel.getStateFlow()
        val eventPayment: Flow<Any?> = viewModel.getUiFlow()
        val paymentAction: Flow<BnplAgreementEvent> = viewModel.getEventFlow()

        val stateMode = Lifecycle.State.STARTED

        lifecycleScope.launch {
            observeFlow(
                flow = statePayment,
                action = StateHolder(
                    agreementFragment = this@BnplAgreementFragment,
                    statsState = stateMode
                )
            )
        }
        lifecycleScope.launch {
            observeFlow(
                flow = eventPayment,
                action = StateHolder(
                    agreementFragment = this@BnplAgreementFragment,
                    statsState = stateMode
                )
            )
        }
        lifecycleScope.launch {
            observeFlow(
                flow = paymentAction,
                action = StateHolder(
                    agreementFragment = this@BnplAgreementFragment,
                    statsState = stateMode
                )
            )
        }
    }

    override fun setupViews() {
        // The view model must also implement UrlProcessInterface; otherwise the screen fails here
        // before any view is set up.
        urlProcessor = viewModel as? UrlProcessInterface
            ?: throw IllegalStateException("AgreementFragmentViewModel must implement UrlProcessInterface!")

        // The container is the screen height minus the return button's bottom margin; for example,
        // a 2000 px screen with a 48 px margin gives 1952 px.
        binding.container.layoutParams.height =
            (requireContext().resources.displayMetrics.heightPixels - resources.getDimensionPixelSize(R.dimen.spay_bnpl_return_btn_bottom_margin))
        // Listeners are attached here, after the bindings exist, rather than by the base class.
        initListeners()
        binding.webView.apply {
            // JavaScript and file access are turned off; page navigation goes through
            // UrlWebViewClient, which receives this fragment.
            settings.javaScriptEnabled = false
            settings.allowFileAccess = false
            webChromeClient = WebChromeClient()
            webViewClient = UrlWebViewClient(this@BnplAgreementFragment)
        }
    }

    override fun onStart() {
        super.onStart()
        // super runs first so the lifecycle is already STARTED when the view model learns the
        // screen is visible.
        viewModel.onEvent(ScreenStart)
    }

    override fun onStop() {
        super.onStop()
        viewModel.onEvent(ScreenStop)
    }
}

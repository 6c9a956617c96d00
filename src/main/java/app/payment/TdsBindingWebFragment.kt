/*
 * WebView screen that builds a binding of a progress bar, WebView and close button, turns on
 * JavaScript, file access and DOM storage, and routes close clicks to ConfirmClickListener. UI
 * state is collected by TdsBindingStateCollector with CREATED as its state. Pause and resume each
 * launch their own block in lifecycleScope, while start and stop send ScreenStarted and
 * ScreenStopped to the view model.
 */
package app.payment

import android.webkit.WebView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.view.SPayMaterialButton

internal class TdsBindingWebFragment :
    ScreenHolder<TdsBindingViewModel, SpayLayoutTdsBindingWebViewBinding>() {

    /**
     * Not assigned in this class; reading it before some other code sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var controller: TdsBindingController

    override fun createBinding(): SpayLayoutTdsBindingWebViewBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_tds_binding_web_view, null, false)
        // id tracks the view being looked up, so the exception below can name the first one that
        // is missing.
        var id = R.id.spay_tds_binding_loading
        val loading = ViewBindings.findChildViewById<ProgressBar>(view, id)
        if (loading != null) {
            id = R.id.spay_tds_binding_wv
            val webView = ViewBindings.findChildViewById<WebView>(view, id)
            if (webView != null) {
                id = R.id.spay_tds_mb_close
                val closeButton = ViewBindings.findChildViewById<SPayMaterialButton>(view, id)
                if (closeButton != null) {
                    return SpayLayoutTdsBindingWebViewBinding(
                        view as ConstraintLayout,
                        loading,
                        webView,
                        closeButton
                    )
                }
            }
        }
        // Reached only when a lookup returned null; for example, a missing WebView gives a message
        // naming spay_tds_binding_wv.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getViewModelClass() = TdsBindingViewModel::class.java

    override fun injectDependencies() {
        // This screen has nothing to inject.
        Unit
    }

    override fun observeFlows() {
        val uiState = kk.h0_2(viewModel.uiState)
        // The collector is given CREATED, a lower state than the STARTED used by the success
        // screen, with this fragment as both owner and target.
        lifecycleScope.launch(
            block = TdsBindingStateCollector(this, Lifecycle.State.CREATED, uiState, this)
        )
    }

    override fun setupViews() {
        with(binding.spayTdsBindingWv) {
            settings.javaScriptEnabled = true
            settings.allowFileAccess = true
            settings.domStorageEnabled = true
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
        }
        binding.spayTdsMbClose.setOnClickListener(ConfirmClickListener(this))
    }

    override fun onPause() {
        super.onPause()
        // Pause and resume work runs as coroutines in lifecycleScope, which is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch(block = TdsBindingPauseBlock(this))
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch(block = TdsBindingResumeBlock(this))
    }

    override fun onStart() {
        super.onStart()
        viewModel.onEvent(ScreenStarted)
    }

    override fun onStop() {
        // ScreenStopped is sent before super.onStop, in the reverse order from onStart, where
        // ScreenStarted follows super.onStart.
        viewModel.onEvent(ScreenStopped)
        super.onStop()
    }
}

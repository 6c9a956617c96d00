/*
 * Loading screen that builds its view binding, pulls its marker and data contract from the global
 * dependency graph, and reacts to view-model output. One coroutine turns each loader state into
 * the header choice and the full-screen loading flag, then stores the state back through the view
 * model. A second coroutine maps Loaded and Error events to hiding the UI or showing an error.
 * Both coroutines collect only while the fragment is at least STARTED and restart when it starts
 * again.
 */
package app.payment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import app.pay.spay.BindingNotInitializedException
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.view.SPayTextView
import spay.sdk.view.SpayDotsLoaderView

class LoadingFragment : ScreenHolder<LoadingViewModel, LoadingBinding>() {

    override val viewModelClass = LoadingViewModel::class.java

    override fun inflateBinding(): LoadingBinding {
        // Inflated with no parent. The root must be a ConstraintLayout, or the cast below throws
        // ClassCastException.
        val view = layoutInflater.inflate(R.layout.spay_layout_loading, null, false)
        val root = view as ConstraintLayout
        // id always holds the last ID looked up, so the exception names the first missing view.
        // For example, if the guideline is absent, the message names spay_sll_gl_vertical_middle.
        // The guideline and dots loader are only checked for presence and are not passed to the
        // binding.
        var id = R.id.spay_sll_actv_local_session_id
        val localSessionId = ViewBindings.findChildViewById<SPayTextView>(view, id)
        if (localSessionId != null) {
            id = R.id.spay_sll_gl_vertical_middle
            if (ViewBindings.findChildViewById<Guideline>(view, id) != null) {
                id = R.id.spay_sll_group_spinner
                val spinnerGroup = ViewBindings.findChildViewById<Group>(view, id)
                if (spinnerGroup != null) {
                    id = R.id.spay_sll_lottie_spay_logo
                    val lottie = ViewBindings.findChildViewById<LottieAnimationView>(view, id)
                    if (lottie != null) {
                        id = R.id.spay_sll_sdlv_progress
                        if (ViewBindings.findChildViewById<SpayDotsLoaderView>(view, id) != null) {
                            id = R.id.spay_sll_tv_loading_text
                            val loadingText = ViewBindings.findChildViewById<SPayTextView>(view, id)
                            if (loadingText != null) {
                                return LoadingBinding(root, localSessionId, spinnerGroup, lottie, loadingText)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun inject() {
        // With no dependency graph, nothing is assigned and both fields keep their earlier values.
        PaymentStateHolder.dependencyGraph?.let { graph ->
            val component = graph.loadingComponent
            marker = component.markerProvider.get()
            dataContract = component.dataContractProvider.get()
        }
    }

    override fun setupLottie() {
        // Throws BindingNotInitializedException if called before the binding exists.
        val animationResource = requireContext().getString(R.string.spay_ic_sbpay_loading_lottie).decodeResource()
        (binding ?: throw BindingNotInitializedException).lottie.e(animationResource)
    }

    override fun observeState() {
        val context = requireContext()
        val state = viewModel.state
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collect { loaderState ->
                    with(loaderState) {
                        // A state with cartVisible null is skipped entirely, so no header change
                        // or store happens for it.
                        if (cartVisible == null) return@collect
                        // Only an explicit true counts as loading. For example, false gives
                        // isFullScreenLoading = false and null never gets this far.
                        val isLoading = cartVisible == true
                        isFullScreenLoading = isLoading
                        // Without a merchant logo URL, the SDK header is shown. Otherwise the
                        // merchant header gets the logo and the loading flag.
                        if (merchantLogoUrl == null) {
                            showSdkHeader()
                        } else {
                            showMerchantHeader(isLoading, merchantLogoUrl)
                        }
                        if (isMerchantResumed) {
                            ClearCartLoaderVisibilityCoroutine(this@with)
                        }
                        // This runs in its own lifecycleScope coroutine, not inside
                        // repeatOnLifecycle, so stopping the fragment does not cancel it.
                        this@LoadingFragment.lifecycleScope.launch { viewModel.store(loaderState.state) }
                    }
                }
            }
        }
        val events = viewModel.events
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { event ->
                    val currentState = viewModel.state.firstOrNull()
                    when (event) {
                        is Event.Loaded -> {
                            ClearCartLoaderVisibilityCoroutine(currentState)
                            // Loaded passes its token to hideUi, and Error passes its message to
                            // showError. All other events are ignored.
                            hideUi(event.egisToken)
                        }

                        is Event.Error -> {
                            ClearCartLoaderVisibilityCoroutine(currentState)
                            showError(event.msg)
                        }

                        else -> {
                            return@collect
                        }
                    }
                }
            }
        }
    }
}

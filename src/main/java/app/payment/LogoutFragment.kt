/*
 * Shows the logout screen. It builds its view binding by hand from the logout layout and wires the
 * close and auth buttons to click listeners. It takes its view model factory and data contract
 * from a shared component and shows the view model's title text. Title updates are collected only
 * while the lifecycle is at least STARTED.
 */
package app.payment

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

class LogoutFragment : ScreenHolder<LogoutViewModel, SpayLayoutLogoutBinding>() {

    /**
     * Listeners get this fragment, so they can reach its view model and binding.
     */
    override fun setupClickListeners() {
        val tv1: View = binding.spaySllBtnClose
        tv1.setOnClickListener(CloseClickListener(kotlin.jvm.internal.b0_2(), this))
        val tv: View = binding.spaySllBtnAuth
        tv.setOnClickListener(AuthClickListener(kotlin.jvm.internal.b0_2(), this))
    }

    /**
     * Looks up the auth button, close button, logout group and title in that order, stopping at
     * the first one missing. The group must exist but is not kept in the binding.
     */
    override fun createBinding(): SpayLayoutLogoutBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_logout, null, false)
        // Holds the id of the view currently looked up, reported if it is missing
        var viewId = R.id.spay_sll_btn_auth
        val authButton = androidx.viewbinding.ViewBindings.a(viewId, view) as SPayMaterialButton?
        if (authButton != null) {
            viewId = R.id.spay_sll_btn_close
            val closeButton = androidx.viewbinding.ViewBindings.a(viewId, view) as SPayMaterialButton?
            if (closeButton != null) {
                viewId = R.id.spay_sll_group_logout
                if (androidx.viewbinding.ViewBindings.a(viewId, view) as Group? != null) {
                    viewId = R.id.spay_sll_tv_title
                    val title = androidx.viewbinding.ViewBindings.a(viewId, view) as SPayTextView?
                    if (title != null) {
                        return SpayLayoutLogoutBinding(view as ConstraintLayout, authButton, closeButton, title)
                    }
                }
            }
        }
        // For example, if only the close button is absent, viewId still holds spay_sll_btn_close,
        // so the error names that view.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun viewModelClass(): Class<LogoutViewModel> {
        return LogoutViewModel::class.java
    }

    /**
     * If no fragment component is held, nothing is injected and the factory and contract keep
     * their previous values.
     */
    override fun injectDependencies() {
        val component = ComponentHolder.fragmentComponent
        if (component != null) {
            val appComponent = component.appComponent
            viewModelFactory = appComponent.viewModelFactoryProvider.get() as ViewModelFactory
            dataContract = appComponent.dataContractProvider.get() as SPayDataContract
            // Called only after the factory and contract are assigned.
            appComponent.prepare()
        }
    }

    override fun observeState() {
        val logoutBinding = binding
        val titleFlow = viewModel.logoutTitleFlow
        lifecycleScope.launch {
            // The collection is cancelled on stop and started again on each start, so the title
            // follows the latest value.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                titleFlow.collect { logoutBinding.spaySllTvTitle.text = it }
            }
        }
    }

    /**
     * Listeners are attached again after view state is restored.
     */
    override fun onViewStateRestored() {
        setupClickListeners()
    }
}

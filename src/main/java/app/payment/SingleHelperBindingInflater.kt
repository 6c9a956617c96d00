/*
 * Inflates a single helper list item and binds its icon, header and content views, failing with
 * the first missing view's resource name. It follows the usual view-binding shape of inflater,
 * optional container and attach flag.
 */
package app.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import kotlin.jvm.functions.Function3
import spay.sdk.R
import spay.sdk.view.CardLogoCompositeView
import spay.sdk.view.SPayTextView

object SingleHelperBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, SpayRvItemSingleHelperBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        addToRoot: Boolean
    ): SpayRvItemSingleHelperBinding {
        // Inflated with attachToRoot false and attached manually below. The container therefore
        // only supplies layout parameters unless addToRoot is set.
        val root = inflater.inflate(R.layout.spay_rv_item_single_helper, container, false).apply {
            // If addToRoot is true with a null container, the non-null assertion throws.
            if (addToRoot) container!!.addView(this)
        }
        // idx tracks the ID currently being looked up, so the exception reports the first view not
        // found.
        var idx = R.id.spay_srish_aciv_helper_icon
        val icon = ViewBindings.findChildViewById<AppCompatImageView>(root, idx)
        if (icon != null) {
            idx = R.id.spay_srish_actv_helper_content
            val hint = ViewBindings.findChildViewById<SPayTextView>(root, idx)
            if (hint != null) {
                idx = R.id.spay_srish_actv_helper_header
                val headerTxt = ViewBindings.findChildViewById<SPayTextView>(root, idx)
                if (headerTxt != null) {
                    // The cast happens only after the first three views are found. A
                    // non-ConstraintLayout root then fails with ClassCastException rather than the
                    // missing-view message.
                    val layout = root as ConstraintLayout
                    idx = R.id.spay_srish_clcv_helper_icon
                    // The card logo view must exist but is not passed into the binding.
                    if (ViewBindings.findChildViewById<CardLogoCompositeView>(root, idx) != null) {
                        // The same ConstraintLayout is passed both as the root and as the last
                        // argument.
                        return SpayRvItemSingleHelperBinding(
                            layout,
                            icon,
                            hint,
                            headerTxt,
                            layout
                        )
                    }
                }
            }
        }
        // The message combines the fixed prefix with the full resource name of idx, for example
        // the header's ID when only the header is missing.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                root.resources.getResourceName(idx)
            )
        )
    }
}

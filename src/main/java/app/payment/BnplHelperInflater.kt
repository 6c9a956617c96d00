/*
 * Inflates the BNPL helper list item and builds its binding by checking the required child views
 * one at a time. The first missing view stops the chain. Its id, still held in id, becomes the
 * resource name in the thrown NullPointerException.
 */
package app.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import spay.sdk.R
import spay.sdk.view.CardLogoCompositeView
import spay.sdk.view.SPayTextView

internal object BnplHelperInflater : (LayoutInflater, ViewGroup?, Boolean) -> BnplHelperBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): BnplHelperBinding {
        // The view is inflated with attachToParent false so it is added to parent at most once,
        // just below. When attachToParent is true, parent must be non-null or the !! throws.
        val view = inflater.inflate(R.layout.spay_rv_item_bnpl_helper, parent, false)
        // The view is attached before any child check, so a throw below happens after it was
        // already added to parent.
        if (attachToParent) {
            parent!!.addView(view)
        }
        // Holds the id of the view being looked up, reported if it is missing
        var id = R.id.spay_srih_aciv_helper_icon
        val helperIcon = androidx.viewbinding.ViewBindings.a(id, view) as AppCompatImageView?
        if (helperIcon != null) {
            id = R.id.spay_srih_actv_helper_content
            val helperContent = androidx.viewbinding.ViewBindings.a(id, view) as SPayTextView?
            if (helperContent != null) {
                id = R.id.spay_srih_actv_helper_header
                val helperHeader = androidx.viewbinding.ViewBindings.a(id, view) as SPayTextView?
                if (helperHeader != null) {
                    val root = view as ConstraintLayout
                    id = R.id.spay_srih_clcv_helper_icon
                    // The composite logo view is only checked for presence and is not passed into
                    // the binding.
                    if ((androidx.viewbinding.ViewBindings.a(id, view) as CardLogoCompositeView?) != null) {
                        // The root ConstraintLayout is passed twice, as the first and the last
                        // constructor argument.
                        return BnplHelperBinding(root, helperIcon, helperContent, helperHeader, root)
                    }
                }
            }
        }
        // For example, if helperHeader is missing, id still holds spay_srih_actv_helper_header,
        // and that name goes into the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}

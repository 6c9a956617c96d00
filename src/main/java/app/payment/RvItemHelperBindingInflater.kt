/*
 * Inflates the helper list item and builds its SpayRvItemHelperBinding from the icon, header and
 * content views. Any missing view throws a NullPointerException naming its resource. The arguments
 * are the inflater, an optional parent and an attach flag, in the same order as
 * LayoutInflater.inflate.
 */
package app.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import spay.sdk.databinding.SpayRvItemHelperBinding
import spay.sdk.view.CardLogoCompositeView

internal object RvItemHelperBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, SpayRvItemHelperBinding> {
    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): SpayRvItemHelperBinding {
        // The view is always inflated unattached, so the parent only supplies layout params;
        // attaching happens separately below.
        val root = p0.inflate(spay.sdk.R.layout.spay_rv_item_helper, p1, false)
        if (p2) {
            // Attaching needs a parent: p2 true with a null p1 throws NullPointerException.
            p1!!.addView(root)
        }
        // The lookups run right after inflation, so a layout missing any of these IDs fails here,
        // before a binding exists.
        val spay_srih_aciv_helper_icon =
            root.findViewById<AppCompatImageView>(spay.sdk.R.id.spay_srih_aciv_helper_icon) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(root.resources.getResourceName(spay.sdk.R.id.spay_srih_aciv_helper_icon))
            )
        val spay_srih_actv_helper_content =
            root.findViewById<AppCompatTextView>(spay.sdk.R.id.spay_srih_actv_helper_content) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(root.resources.getResourceName(spay.sdk.R.id.spay_srih_actv_helper_content))
            )
        val spay_srih_actv_helper_header =
            root.findViewById<AppCompatTextView>(spay.sdk.R.id.spay_srih_actv_helper_header) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(root.resources.getResourceName(spay.sdk.R.id.spay_srih_actv_helper_header))
            )
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        val view = root as ConstraintLayout
        val spay_srih_clcv_helper_icon = root.findViewById<CardLogoCompositeView>(spay.sdk.R.id.spay_srih_clcv_helper_icon)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(root.resources.getResourceName(spay.sdk.R.id.spay_srih_clcv_helper_icon))
            )
        return SpayRvItemHelperBinding(
            view,
            spay_srih_aciv_helper_icon,
            spay_srih_actv_helper_content,
            spay_srih_actv_helper_header,
            view
        )
    }
}

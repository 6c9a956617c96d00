/*
 * Coil target that switches one tenant card between its placeholder and the loaded logo, writing
 * directly into the views of the TenantDelegate.ViewHolder it was built for.
 */
package ru.sylavan.app.presentation.stores.store.adapter.tenants.adapter

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.target.Target
import ru.sylavan.app.R
import ru.sylavan.app.extension.android.view.visibleOrGone

class TenantImageTarget(private val holder: TenantDelegate.ViewHolder) : Target {

    /**
     * On failure the placeholder stays visible on a circle-coloured background.
     */
    override fun onError(error: Drawable?) {
        holder.containerView.findViewById<View>(R.id.tenantImage).visibleOrGone(false)
        holder.containerView.findViewById<View>(R.id.placeholderImage).visibleOrGone(true)
        holder.containerView.findViewById<ConstraintLayout>(R.id.imageContainer)!!
            .setBackgroundResource(R.color.circleBackgroundColor)
    }
    /**
     * Left empty, so the placeholder shown during binding stays until the load succeeds or fails.
     */
    override fun onStart(placeholder: Drawable?) {}
    /**
     * Hides the placeholder, sets a plain background and shows the logo.
     */
    override fun onSuccess(result: Drawable) {
        holder.containerView.findViewById<View>(R.id.placeholderImage).visibleOrGone(false)
        holder.containerView.findViewById<ConstraintLayout>(R.id.imageContainer)!!
            .setBackgroundResource(R.color.backgroundColor)
        holder.containerView.findViewById<AppCompatImageView>(R.id.tenantImage)!!.apply {
            this.visibleOrGone(true)
            this.setImageDrawable(result)
        }
    }
}

/*
 * View binding that pairs a ConstraintLayout root with an AppCompatImageView; getRoot hands back
 * the stored layout, and both references are fixed at construction.
 */
package app.payment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewBindingHolder implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView imageView;

    public ViewBindingHolder(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView) {
        this.rootLayout = constraintLayout;
        this.imageView = appCompatImageView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}

/*
 * Binds the w_image_viewer_view layout. bind requires five children: a background view, a dismiss
 * container, an images pager, a transition image container and a transition image. It stores only
 * the background view and the FrameLayout root, so the other four are verified but not exposed.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.util.imageviewer.common.pager.MultiTouchViewPager;

import androidx.viewbinding.ViewBinding;

public final class WImageViewerViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View backgroundView;

  /**
   * The background view is the first parameter and the root the second, the reverse of the field
   * order.
   */
  public WImageViewerViewBinding(@NonNull View backgroundView, @NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WImageViewerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WImageViewerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout params here; the view is added to it on request, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.w_image_viewer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WImageViewerViewBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.backgroundView;
      // Kept as a plain View without a cast, so any view type with this id is accepted.
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.dismissContainer;
      FrameLayout dismissContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (dismissContainer == null) {
        break missingId;
      }

      id = R.id.imagesPager;
      // A child with this id that is not a MultiTouchViewPager fails the cast with
      // ClassCastException.
      MultiTouchViewPager imagesPager = (MultiTouchViewPager) ViewBindings.findChildViewById(rootView, id);
      if (imagesPager == null) {
        break missingId;
      }

      // The root cast sits between the third and fourth lookups, so a root that is not a
      // FrameLayout throws ClassCastException only after the first three children have been found.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.transitionImageContainer;
      FrameLayout transitionImageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (transitionImageContainer == null) {
        break missingId;
      }

      id = R.id.transitionImageView;
      ImageView transitionImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (transitionImageView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed.
      return new WImageViewerViewBinding(backgroundView, rootLayout);
    }
    // For example, with only transitionImageView missing, four lookups pass and id is
    // R.id.transitionImageView, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

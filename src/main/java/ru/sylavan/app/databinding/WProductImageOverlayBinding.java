/*
 * Binds the w_product_image_overlay layout into an existing parent and exposes a CircleIndicator
 * and a FrameLayout close container. inflate requires a non-null parent, inflates the layout into
 * it and calls bind on that parent. bind looks up the indicator, the close container and a close
 * icon in that order.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;

import me.relex.circleindicator.CircleIndicator;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class WProductImageOverlayBinding implements ViewBinding {
  public final View rootView;

  public final CircleIndicator indicator;

  /**
   * The close icon view must also exist for bind to succeed, yet only this container is exposed as
   * a field.
   */
  public final FrameLayout closeContainer;

  public WProductImageOverlayBinding(View rootView, CircleIndicator indicator,
      FrameLayout closeContainer) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.closeContainer = closeContainer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static WProductImageOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.w_product_image_overlay, parent);
    return WProductImageOverlayBinding.bind(parent);
  }

  /**
   * Returns only when all three ids resolve; otherwise the last id tried, which is the first
   * missing one, names the view in the exception.
   */
  public static WProductImageOverlayBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.circleIndicator;
      CircleIndicator indicator = (CircleIndicator) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.closeContainer;
      FrameLayout closeContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (closeContainer == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      return new WProductImageOverlayBinding(rootView, indicator, closeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.promo_code_item_layout, a FrameLayout root holding one TextView with ID
 * promocodeName. inflate always inflates detached and calls bind. bind requires that child and
 * otherwise throws NullPointerException naming it.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

public final class PromoCodeItemLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView promocodeNameText;

  public PromoCodeItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView promocodeNameText) {
    this.rootView = rootView;
    this.promocodeNameText = promocodeNameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoCodeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoCodeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done afterwards with addView when
    // attachToParent is true, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.promo_code_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoCodeItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // There is just one lookup, so a break always leaves id as R.id.promocodeName.
    missingId: {
      id = R.id.promocodeName;
      TextView promocodeNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (promocodeNameText == null) {
        break missingId;
      }

      // The root is cast only after the child is found. A missing promocodeName is reported before
      // a non-FrameLayout root can throw ClassCastException.
      return new PromoCodeItemLayoutBinding((FrameLayout) rootView, promocodeNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

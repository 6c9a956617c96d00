/*
 * Binds the agreements section. bind requires a LinearLayout container and a title text under the
 * root and keeps only the container. inflate places the layout's views into a parent before
 * binding against that parent.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

/**
 * Keeps references to the layout's Views for quick and type-safe access.
 */
public final class WMoreAgreementsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Resolved from moreAgreementsLayout; a view of another class under that id makes the cast in
   * bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout agreementsLayout;

  public WMoreAgreementsBinding(@NonNull View rootView,
      @NonNull LinearLayout agreementsLayout) {
    this.rootView = rootView;
    this.agreementsLayout = agreementsLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WMoreAgreementsBinding bind(@NonNull View rootView) {
    String missingId;
    // The container is checked before the title, so when both are absent only moreAgreementsLayout
    // is named in the thrown NullPointerException.
    missingId: {
      LinearLayout agreementsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.moreAgreementsLayout);
      if (agreementsLayout == null) {
        missingId = rootView.getResources().getResourceName(R.id.moreAgreementsLayout);
        break missingId;
      }
      AppCompatTextView moreAgreementsTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.moreAgreementsTitle);
      if (moreAgreementsTitle == null) {
        missingId = rootView.getResources().getResourceName(R.id.moreAgreementsTitle);
        break missingId;
      }
      return new WMoreAgreementsBinding(rootView, agreementsLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WMoreAgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the inflated views to parent, so the binding's root is parent, and a second call on the
    // same parent adds a second copy of the views.
    inflater.inflate(R.layout.w_more_agreements, parent);
    return bind(parent);
  }
}

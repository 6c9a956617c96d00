/*
 * Binds the product-info layout, keeping its LinearLayout root and the separator view while
 * checking that seven other children exist. bind looks the children up in a fixed order and throws
 * with the first missing id. inflate creates the tree and delegates to bind. The binding only
 * holds references and is not changed after construction.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

public final class FrProductInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View separator;

  /**
   * Arguments come separator first and root second, the reverse of the field order, and bind calls
   * it in that order.
   */
  public FrProductInfoBinding(@NonNull View separator, @NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent supplies only layout params; the addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fr_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrProductInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // aboutContainer, contentContainer, copyCodeBtn, imageview_backButton, textView_code,
      // textView_name and toolbarRoot are required but not kept; only separator reaches the
      // binding.
      id = R.id.aboutContainer;
      LinearLayout aboutContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (aboutContainer == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      NestedScrollView contentContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.copyCodeBtn;
      ImageView copyCodeBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (copyCodeBtn == null) {
        break missingId;
      }

      id = R.id.imageview_backButton;
      ImageView imageviewBackButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewBackButton == null) {
        break missingId;
      }

      id = R.id.separator;
      // No cast, so separator may be any View class.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textView_code;
      TextView textViewCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewCode == null) {
        break missingId;
      }

      id = R.id.textView_name;
      TextView textViewName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.toolbarRoot;
      AppBarLayout toolbarRoot = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another class throws ClassCastException.
      return new FrProductInfoBinding(separator, (LinearLayout) rootView);
    }
    // Example: if toolbarRoot is the only absent child, every earlier lookup passes, id ends as
    // R.id.toolbarRoot, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

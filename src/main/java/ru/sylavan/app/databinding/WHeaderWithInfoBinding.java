/*
 * Binds the w_header_with_info layout by inflating it into a required parent and treating that
 * parent as root. It then locates an ImageView under R.id.iv_info and a TextView under
 * R.id.tv_title beneath that parent.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class WHeaderWithInfoBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView titleText;

  public WHeaderWithInfoBinding(@NonNull View rootView, @NonNull ImageView infoIcon,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.infoIcon = infoIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WHeaderWithInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time because the annotation alone does not block null, and the parent is both
    // the inflate target and the bound root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent directly, so bind is given
    // parent rather than a separate layout root.
    inflater.inflate(R.layout.w_header_with_info, parent);
    return bind(parent);
  }

  @NonNull
  public static WHeaderWithInfoBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.iv_info;
      ImageView infoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is kept uncast, so a binding created through inflate returns the caller's parent
      // from getRoot.
      return new WHeaderWithInfoBinding(rootView, infoIcon, titleText);
    }
    // If only the title is missing, id is R.id.tv_title here and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

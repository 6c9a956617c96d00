/*
 * Wraps li_favorite_group, a FrameLayout with one AppCompatTextView found under id tv_name and
 * exposed as nameText. inflate builds the tree and delegates to bind, which constructs the binding
 * only when tv_name resolves.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiFavoriteGroupBinding implements ViewBinding {
  public final FrameLayout rootView;

  /**
   * Named differently from its id, tv_name; search the layout by that id.
   */
  public final AppCompatTextView nameText;

  public LiFavoriteGroupBinding(FrameLayout rootView,
      AppCompatTextView nameText) {
    this.rootView = rootView;
    this.nameText = nameText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LiFavoriteGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LiFavoriteGroupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_favorite_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiFavoriteGroupBinding bind(View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_name;
      AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new LiFavoriteGroupBinding((FrameLayout) rootView, nameText);
    }
    // Runs only after the labelled block is left by break, so id holds the id that failed to
    // resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the fr_product_where_find layout and checks, in a fixed order, that the
 * container, contentContainer, toolbarRoot and whereToolbar views exist below the root, keeping
 * only the LinearLayout root. inflate() builds the view tree and hands its root to bind(). bind()
 * either returns the binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class FrProductCalvoRiaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FrProductCalvoRiaBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrProductCalvoRiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrProductCalvoRiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new layout root rather than the parent, which
    // bind() needs; the parent still supplies layout params, and addView attaches the root
    // afterwards only when asked.
    View root = inflater.inflate(R.layout.fr_product_where_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrProductCalvoRiaBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      NestedScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.toolbarRoot;
      AppBarLayout toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }

      id = R.id.whereToolbar;
      View whereToolbar = ViewBindings.findChildViewById(rootView, id);
      if (whereToolbar == null) {
        break missingId;
      }
      // The included toolbar is bound only so that its own lookups run; the returned binding is
      // dropped.
      WToolbarBinding.bind(whereToolbar);

      // The cast needs the layout root to be a LinearLayout; a root of any other type fails with
      // ClassCastException.
      return new FrProductCalvoRiaBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

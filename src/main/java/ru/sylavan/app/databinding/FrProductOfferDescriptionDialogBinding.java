/*
 * Inflates or wraps fr_product_offer_description_dialog and checks that appBarLayout, the
 * appBarLayoutInclude include, description and scrollView all exist below the root. bind() keeps
 * the root, the include's WToolbarBinding and the description view, while appBarLayout and
 * scrollView are only checked. A missing id ends in a NullPointerException naming the first absent
 * one.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class FrProductOfferDescriptionDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WToolbarBinding appBarLayoutInclude;

  @NonNull
  public final AppCompatTextView description;

  public FrProductOfferDescriptionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull WToolbarBinding appBarLayoutInclude, @NonNull AppCompatTextView description) {
    this.rootView = rootView;
    this.appBarLayoutInclude = appBarLayoutInclude;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrProductOfferDescriptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrProductOfferDescriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the dialog's own root, which bind() expects;
    // the optional addView then attaches it to the parent.
    View root = inflater.inflate(R.layout.fr_product_offer_description_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrProductOfferDescriptionDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.appBarLayoutInclude;
      // The include is fetched as a plain View and handed to WToolbarBinding, whose result becomes
      // appBarLayoutInclude.
      View appBarLayoutInclude = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutInclude == null) {
        break missingId;
      }
      // This runs before description and scrollView are looked up, so any exception it throws is
      // raised before those two ids are checked.
      WToolbarBinding bindingAppBarLayoutInclude = WToolbarBinding.bind(appBarLayoutInclude);

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires a LinearLayout root, the
      // type getRoot() returns.
      return new FrProductOfferDescriptionDialogBinding((LinearLayout) rootView,
          bindingAppBarLayoutInclude, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

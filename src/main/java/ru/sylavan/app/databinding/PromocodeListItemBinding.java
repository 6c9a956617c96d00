/*
 * Binds R.layout.promocode_list_item, a FrameLayout root that holds a RecyclerView with ID
 * promoCodesRecyclerView. Callers attach their adapter to that RecyclerView. inflate inflates
 * detached and then calls bind, which requires the RecyclerView to be present and throws
 * NullPointerException with its resource name if it is not.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

public final class PromocodeListItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A view with this ID that is not a RecyclerView makes bind throw ClassCastException, not the
   * missing-ID error.
   */
  @NonNull
  public final RecyclerView promoCodesRecyclerView;

  public PromocodeListItemBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView promoCodesRecyclerView) {
    this.rootView = rootView;
    this.promoCodesRecyclerView = promoCodesRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromocodeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromocodeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. It is added to parent afterwards only if attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.promocode_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromocodeListItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the lines after this block, where id is turned into the name shown
    // in the exception.
    missingId: {
      id = R.id.promoCodesRecyclerView;
      RecyclerView promoCodesRecyclerView =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (promoCodesRecyclerView == null) {
        break missingId;
      }

      // The root cast happens last, so a missing RecyclerView is reported before a wrong root
      // type.
      return new PromocodeListItemBinding((FrameLayout) rootView, promoCodesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the d_address_search layout: a ConstraintLayout root with an address edit text and its
 * TextInputLayout, a back icon, a loading view, a RecyclerView and a separator. inflate builds the
 * tree and passes it to bind, which checks seven ids in a fixed order and throws on the first one
 * that is absent. Six of the found views become public fields. The tv_toolbar text must exist but
 * is not kept.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBinding;

public final class DAddressSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The edit text and its TextInputLayout are found by separate ids, et_address and input_address,
   * and are exposed separately.
   */
  @NonNull
  public final AppCompatEditText addressEditText;

  @NonNull
  public final TextInputLayout addressInputLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final StandardLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View separator;

  public DAddressSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText addressEditText, @NonNull TextInputLayout addressInputLayout,
      @NonNull ImageView backIcon, @NonNull StandardLoadingView loadingView,
      @NonNull RecyclerView recyclerView, @NonNull View separator) {
    this.rootView = rootView;
    this.addressEditText = addressEditText;
    this.addressInputLayout = addressInputLayout;
    this.backIcon = backIcon;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DAddressSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DAddressSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that suit parent;
    // the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.d_address_search, parent, false);
    // parent must be non-null here whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DAddressSearchBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every lookup writes its id before searching, so a break leaves id set to the
    // first view not found and skips the constructor call.
    missingId: {
      id = R.id.et_address;
      AppCompatEditText addressEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressEditText == null) {
        break missingId;
      }

      id = R.id.input_address;
      TextInputLayout addressInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressInputLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.loadingView;
      StandardLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // tv_toolbar must be present for bind to succeed, even though the binding has no field for
      // it.
      id = R.id.tv_toolbar;
      TextView tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a ConstraintLayout;
      // this happens only after all seven lookups have passed.
      return new DAddressSearchBinding((ConstraintLayout) rootView, addressEditText,
          addressInputLayout, backIcon, loadingView, recyclerView, separator);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

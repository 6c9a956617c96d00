/*
 * Binds the saved address row layout. inflate creates R.layout.li_saved_address, attaching it only
 * when asked, and bind finds a LinearLayout and two text views by id inside the ConstraintLayout
 * root. All three views are kept as fields, so every lookup the binding performs is also exposed
 * to callers. The first absent id makes bind throw a NullPointerException with its resource name
 * instead of returning.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiSavedAddressBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * llRoot is a LinearLayout found below the root, distinct from rootView despite its name.
   */
  public final LinearLayout llRoot;

  public final TextView recipientNameTextView;

  public final TextView recipientPhoneEmailTextView;

  /**
   * Assigns the views as given with no checks; bind is the path that guarantees each is non-null.
   */
  public LiSavedAddressBinding(ConstraintLayout rootView, LinearLayout llRoot,
      TextView recipientNameTextView, TextView recipientPhoneEmailTextView) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.recipientNameTextView = recipientNameTextView;
    this.recipientPhoneEmailTextView = recipientPhoneEmailTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LiSavedAddressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LiSavedAddressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_saved_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup overwrites id before searching, so when the block is left early, id is exactly the
   * view that was not found, for example R.id.recipientPhoneEmailTextView when only that one is
   * absent.
   */
  public static LiSavedAddressBinding bind(View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.llRoot;
      LinearLayout llRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.recipientNameTextView;
      TextView recipientNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recipientNameTextView == null) {
        break missingId;
      }

      id = R.id.recipientPhoneEmailTextView;
      TextView recipientPhoneEmailTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recipientPhoneEmailTextView == null) {
        break missingId;
      }

      return new LiSavedAddressBinding((ConstraintLayout) rootView, llRoot, recipientNameTextView,
          recipientPhoneEmailTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

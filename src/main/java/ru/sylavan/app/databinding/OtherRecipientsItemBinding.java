/*
 * Binds R.layout.other_recipients_item and exposes its root ConstraintLayout, a LinearLayout and
 * two TextViews. Callers use these to fill in a recipient's name and phone or email line. inflate
 * always inflates detached and then routes through bind. bind looks up three IDs in order and
 * builds the binding only when all three exist. Otherwise it throws NullPointerException naming
 * the first missing ID.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

public final class OtherRecipientsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Despite its name, this is a LinearLayout, matching the cast in bind for the view with ID
   * recipientConstraintLayout.
   */
  @NonNull
  public final LinearLayout recipientConstraintLayout;

  /**
   * Holds the view whose ID is recipientNameTextView, and recipientPhoneEmailText below holds
   * recipientPhoneEmailTextView.
   */
  @NonNull
  public final TextView recipientNameText;

  @NonNull
  public final TextView recipientPhoneEmailText;

  public OtherRecipientsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout recipientConstraintLayout, @NonNull TextView recipientNameText,
      @NonNull TextView recipientPhoneEmailText) {
    this.rootView = rootView;
    this.recipientConstraintLayout = recipientConstraintLayout;
    this.recipientNameText = recipientNameText;
    this.recipientPhoneEmailText = recipientPhoneEmailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherRecipientsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherRecipientsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and, if asked, added with addView. attachToParent=true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.other_recipients_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherRecipientsItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id set to the missing ID. Lookups search the root's
    // descendants, so a wrong cast type in the layout surfaces as ClassCastException instead.
    missingId: {
      id = R.id.recipientConstraintLayout;
      LinearLayout recipientConstraintLayout =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (recipientConstraintLayout == null) {
        break missingId;
      }

      id = R.id.recipientNameTextView;
      TextView recipientNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recipientNameText == null) {
        break missingId;
      }

      id = R.id.recipientPhoneEmailTextView;
      TextView recipientPhoneEmailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recipientPhoneEmailText == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. A missing child is therefore
      // reported before a root that is not a ConstraintLayout can fail.
      return new OtherRecipientsItemBinding((ConstraintLayout) rootView,
          recipientConstraintLayout, recipientNameText, recipientPhoneEmailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

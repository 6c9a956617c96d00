/*
 * Holds the message context menu layout, whose root is a LinearLayout. bind confirms that both
 * action texts, delete and retry, exist under the root but keeps only the root. The inflate
 * overloads create the layout detached and attach it only on request.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

/**
 * Keeps references to the layout's Views for quick and type-safe access.
 */
public final class WMessageMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public WMessageMenuBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WMessageMenuBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      AppCompatTextView deleteMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.deleteMessage);
      if (deleteMessage == null) {
        missingId = rootView.getResources().getResourceName(R.id.deleteMessage);
        break missingId;
      }
      AppCompatTextView retrySending = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.retrySending);
      if (retrySending == null) {
        missingId = rootView.getResources().getResourceName(R.id.retrySending);
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout; any other root view throws
      // ClassCastException here even when both children are present.
      return new WMessageMenuBinding((LinearLayout) rootView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WMessageMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WMessageMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false gives the root the parent's layout params without adding it. A null
    // parent combined with attachToParent true then fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.w_message_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds the li_alert_with_actions layout, a LinearLayout root holding a message and two buttons,
 * to typed fields. inflate creates the view tree and forwards its root to bind. bind finds
 * actionButton, alertMessage and dismissButton in that order and throws a NullPointerException
 * naming the first id that is missing. A returned binding has all three set.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiAlertWithActionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * AppCompatButton, so the cast in bind fails if the layout uses a plain Button under this id.
   */
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatTextView alertMessage;

  @NonNull
  public final AppCompatButton dismissButton;

  /**
   * Stores the root and the three views unchanged.
   */
  public LiAlertWithActionsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull AppCompatTextView alertMessage,
      @NonNull AppCompatButton dismissButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.alertMessage = alertMessage;
    this.dismissButton = dismissButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiAlertWithActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attaching off so the root takes parent's layout params, then adds it only on
   * request. Requesting attachment needs a non-null parent.
   */
  @NonNull
  public static LiAlertWithActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_alert_with_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiAlertWithActionsBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception below.
    int id;
    missingId: {
      // The order matters when several are missing. With both buttons absent, only actionButton is
      // named.
      id = R.id.actionButton;
      AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.alertMessage;
      AppCompatTextView alertMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      AppCompatButton dismissButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all three children have been found.
      return new LiAlertWithActionsBinding((LinearLayout) rootView, actionButton, alertMessage,
          dismissButton);
    }
    // id holds the first failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

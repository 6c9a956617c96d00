/*
 * Inflates li_incloming_chat_message and checks that its ConstraintLayout root holds five
 * children: buttonsContainer as a FlexboxLayout, messageContainer as a LinearLayout, messageText
 * and messageTime as TextViews, and operatorName as an AppCompatTextView. Each is looked up and
 * cast only to enforce presence and type; the binding keeps just the root, so callers reach
 * children through getRoot().
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiInclomingChatMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LiInclomingChatMessageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiInclomingChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiInclomingChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_incloming_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiInclomingChatMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.buttonsContainer;
      FlexboxLayout buttonsContainer = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      LinearLayout messageContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.messageText;
      // messageText and messageTime only need to be TextViews, so any TextView subclass in the
      // layout passes this cast.
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.messageTime;
      TextView messageTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      // The root is cast here, between the messageTime and operatorName checks, so a root of the
      // wrong type throws ClassCastException before operatorName is looked up; a wrong root with
      // operatorName also missing reports the cast, not the missing view.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.operatorName;
      AppCompatTextView operatorName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (operatorName == null) {
        break missingId;
      }

      return new LiInclomingChatMessageBinding(constraintLayout);
    }
    // Example: a layout lacking only messageTime stops at that check, and the message names
    // messageTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

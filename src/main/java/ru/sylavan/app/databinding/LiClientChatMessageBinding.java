/*
 * Checks that the li_client_chat_message layout has all five required message views and wraps only
 * its ConstraintLayout root. The views found in bind are locals and are not stored, so the lookups
 * act purely as presence and type checks; a caller needing the text or time views must look them
 * up again from getRoot. Both inflate overloads go through bind, so an incomplete layout fails at
 * inflation.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiClientChatMessageBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public LiClientChatMessageBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LiClientChatMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LiClientChatMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the XML layout attributes resolve, while attaching is left to the branch
    // below so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.li_client_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiClientChatMessageBinding bind(View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookup order sets the reported id: if both messageText and messageTime were absent, the
    // exception names messageText because it is checked first.
    missingId: {
      id = R.id.messageContainer;
      LinearLayout messageContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.messageLoading;
      ProgressBar messageLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (messageLoading == null) {
        break missingId;
      }

      id = R.id.messageNotCreated;
      ImageView messageNotCreated = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageNotCreated == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.messageTime;
      TextView messageTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      return new LiClientChatMessageBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates li_incoming_attachment and checks a LinearLayout root for a ProgressBar messageLoading,
 * a TextView operatorName and an included view wChatFileInclude. bind hands the included view to
 * WChatFileBinding.bind and discards the result, so any exception there propagates out of this
 * bind. Only the root is kept in the binding.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiIncomingAttachmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LiIncomingAttachmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiIncomingAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiIncomingAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_incoming_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiIncomingAttachmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.messageLoading;
      ProgressBar messageLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (messageLoading == null) {
        break missingId;
      }

      id = R.id.operatorName;
      TextView operatorName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (operatorName == null) {
        break missingId;
      }

      id = R.id.wChatFileInclude;
      // Looked up as a plain View with no cast; its contents are handled by the nested binding
      // call below.
      View wChatFileInclude = ViewBindings.findChildViewById(rootView, id);
      if (wChatFileInclude == null) {
        break missingId;
      }
      // Runs only after all three lookups succeed; an exception thrown inside it leaves this bind
      // directly rather than reaching the missingId handler, which is reached only by a break.
      WChatFileBinding.bind(wChatFileInclude);

      return new LiIncomingAttachmentBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the fr_chat layout and checks twelve required views by id. It keeps the root
 * and the focusOverlay view as its only fields. Both inflate overloads delegate to bind, which
 * looks the ids up in a fixed order and throws a NullPointerException naming the first one with no
 * view. The included chat toolbar goes through WToolbarMultilineBinding.bind without its binding
 * being kept.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.InfoView;

import androidx.viewbinding.ViewBinding;

public final class FrChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View focusOverlay;

  public FrChatBinding(@NonNull ConstraintLayout rootView, @NonNull View focusOverlay) {
    this.rootView = rootView;
    this.focusOverlay = focusOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout params during inflation; the
    // explicit addView below attaches the root. A null parent with attachToParent true throws
    // there.
    View root = inflater.inflate(R.layout.fr_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrChatBinding bind(@NonNull View rootView) {
    // Tracks the id being checked, so the throw after a break reports the right name.
    int id;
    // A break from any null check below skips the return and lands on the exception. All twelve
    // lookups must succeed for a binding to exist.
    missingId: {
      id = R.id.addFileButton;
      ImageView addFileButton = ViewBindings.findChildViewById(rootView, id);
      if (addFileButton == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.chatToolbar;
      View chatToolbar = ViewBindings.findChildViewById(rootView, id);
      if (chatToolbar == null) {
        break missingId;
      }
      // The multiline toolbar binding is created and dropped here. An exception from it ends bind
      // before emptyView is looked up.
      WToolbarMultilineBinding.bind(chatToolbar);

      id = R.id.emptyView;
      InfoView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.focusOverlay;
      View focusOverlay = ViewBindings.findChildViewById(rootView, id);
      if (focusOverlay == null) {
        break missingId;
      }

      id = R.id.infoView;
      InfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.messageInput;
      AppCompatEditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.pickedFilesRecycler;
      RecyclerView pickedFilesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pickedFilesRecycler == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root is cast before sendButton and snackContainer are checked. So a root that is not a
      // ConstraintLayout throws ClassCastException even when those two views are also absent.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.sendButton;
      ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.snackContainer;
      CoordinatorLayout snackContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackContainer == null) {
        break missingId;
      }

      // focusOverlay is the non-null view found above. The other looked-up views are only checked
      // for presence and not stored.
      return new FrChatBinding(root, focusOverlay);
    }
    // For example, a layout without snackContainer produces a message ending in id/snackContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one swipeable card row and keeps each of its parts as a public field. inflate builds
 * R.layout.card_item and hands the root to bind, which looks up the card image and text, the
 * delete and main layouts, both separators and the selected marker in a fixed order. Either every
 * lookup succeeds and a binding is returned, or a NullPointerException names the first id not
 * found. The root is itself the SwipeRevealLayout, so it is exposed twice.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import com.chauthai.swipereveallayout.SwipeRevealLayout;

import androidx.viewbinding.ViewBinding;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  public final SwipeRevealLayout rootView;

  @NonNull
  public final ImageView cardImageView;

  /**
   * Same object as rootView, because bind casts the root instead of searching below it.
   */
  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final TextView cardTextView;

  @NonNull
  public final ConstraintLayout deleteCardLayout;

  @NonNull
  public final View deleteSeparator;

  @NonNull
  public final ConstraintLayout mainCardLayout;

  @NonNull
  public final View mainSeparator;

  @NonNull
  public final ImageView selectedImageView;

  public CardItemBinding(@NonNull SwipeRevealLayout rootView, @NonNull ImageView cardImageView,
      @NonNull SwipeRevealLayout swipeLayout, @NonNull TextView cardTextView,
      @NonNull ConstraintLayout deleteCardLayout, @NonNull View deleteSeparator,
      @NonNull ConstraintLayout mainCardLayout, @NonNull View mainSeparator,
      @NonNull ImageView selectedImageView) {
    this.rootView = rootView;
    this.cardImageView = cardImageView;
    this.swipeLayout = swipeLayout;
    this.cardTextView = cardTextView;
    this.deleteCardLayout = deleteCardLayout;
    this.deleteSeparator = deleteSeparator;
    this.mainCardLayout = mainCardLayout;
    this.mainSeparator = mainSeparator;
    this.selectedImageView = selectedImageView;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the row joins parent only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so a break leaves id naming the view that was missing
    // and skips all later lookups.
    missingId: {
      id = R.id.cardImageView;
      ImageView cardImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after cardImageView is found but
      // before cardTextView is checked.
      SwipeRevealLayout swipeLayout = (SwipeRevealLayout) rootView;

      id = R.id.cardTextView;
      TextView cardTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardTextView == null) {
        break missingId;
      }

      id = R.id.deleteCardLayout;
      ConstraintLayout deleteCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteCardLayout == null) {
        break missingId;
      }

      id = R.id.deleteSeparator;
      View deleteSeparator = ViewBindings.findChildViewById(rootView, id);
      if (deleteSeparator == null) {
        break missingId;
      }

      // deleteView must exist for bind to succeed, yet it is not passed to the constructor, so the
      // binding has no field for it.
      id = R.id.deleteView;
      ImageView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.mainCardLayout;
      ConstraintLayout mainCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainCardLayout == null) {
        break missingId;
      }

      id = R.id.mainSeparator;
      View mainSeparator = ViewBindings.findChildViewById(rootView, id);
      if (mainSeparator == null) {
        break missingId;
      }

      id = R.id.selectedImageView;
      ImageView selectedImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectedImageView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swipeLayout and the cast root are the
      // same view.
      return new CardItemBinding((SwipeRevealLayout) rootView, cardImageView, swipeLayout,
          cardTextView, deleteCardLayout, deleteSeparator, mainCardLayout, mainSeparator,
          selectedImageView);
    }
    // If mainSeparator is absent, id still holds R.id.mainSeparator from its lookup, and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

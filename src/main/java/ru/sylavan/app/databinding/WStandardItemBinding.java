/*
 * Gives typed access to the views of the w_standard_item layout: a FrameLayout root holding a
 * ConstraintLayout container, a title and two sets of start and end icons. bind looks up ten child
 * IDs in a fixed order. It stops at the first one that is absent and throws a NullPointerException
 * naming it; otherwise it builds the holder. The inflate overloads create the tree from the layout
 * and pass its root to bind, so both routes end in bind.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

public final class WStandardItemBinding implements ViewBinding {
  public final FrameLayout root;

  public final ConstraintLayout itemContainer;

  public final AppCompatImageView itemEndIcon;

  public final FrameLayout itemEndIconLayout;

  public final AppCompatImageView itemEndIconRound;

  public final CardView itemEndIconRoundCard;

  public final AppCompatImageView itemStartIcon;

  public final FrameLayout itemStartIconLayout;

  public final AppCompatImageView itemStartIconRound;

  public final CardView itemStartIconRoundCard;

  public final AppCompatTextView itemTitle;

  /**
   * Same FrameLayout object as root; bind passes rootView for both arguments.
   */
  public final FrameLayout rootLayout;

  public WStandardItemBinding(FrameLayout root, ConstraintLayout itemContainer,
      AppCompatImageView itemEndIcon, FrameLayout itemEndIconLayout,
      AppCompatImageView itemEndIconRound, CardView itemEndIconRoundCard,
      AppCompatImageView itemStartIcon, FrameLayout itemStartIconLayout,
      AppCompatImageView itemStartIconRound, CardView itemStartIconRoundCard,
      AppCompatTextView itemTitle, FrameLayout rootLayout) {
    this.root = root;
    this.itemContainer = itemContainer;
    this.itemEndIcon = itemEndIcon;
    this.itemEndIconLayout = itemEndIconLayout;
    this.itemEndIconRound = itemEndIconRound;
    this.itemEndIconRoundCard = itemEndIconRoundCard;
    this.itemStartIcon = itemStartIcon;
    this.itemStartIconLayout = itemStartIconLayout;
    this.itemStartIconRound = itemStartIconRound;
    this.itemStartIconRoundCard = itemStartIconRoundCard;
    this.itemTitle = itemTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static WStandardItemBinding bind(View rootView) {
    // id holds the ID of the lookup in progress. Each break leaves the labeled block with that
    // value, so the message after it names the failing view. Example: if itemContainer and
    // itemEndIcon are found but itemEndIconLayout is not, id equals R.id.itemEndIconLayout at the
    // break and the exception names that resource.
    int id;
    missingId: {
      id = R.id.itemContainer;
      ConstraintLayout itemContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.itemEndIcon;
      AppCompatImageView itemEndIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemEndIcon == null) {
        break missingId;
      }

      id = R.id.itemEndIconLayout;
      FrameLayout itemEndIconLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemEndIconLayout == null) {
        break missingId;
      }

      id = R.id.itemEndIconRound;
      AppCompatImageView itemEndIconRound = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemEndIconRound == null) {
        break missingId;
      }

      // The end side and the start side each need four views: icon, icon layout, round icon and
      // round icon card. Lacking any one of them fails the whole bind.
      id = R.id.itemEndIconRoundCard;
      CardView itemEndIconRoundCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (itemEndIconRoundCard == null) {
        break missingId;
      }

      id = R.id.itemStartIcon;
      AppCompatImageView itemStartIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemStartIcon == null) {
        break missingId;
      }

      id = R.id.itemStartIconLayout;
      FrameLayout itemStartIconLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemStartIconLayout == null) {
        break missingId;
      }

      id = R.id.itemStartIconRound;
      AppCompatImageView itemStartIconRound = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemStartIconRound == null) {
        break missingId;
      }

      id = R.id.itemStartIconRoundCard;
      CardView itemStartIconRoundCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (itemStartIconRoundCard == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      AppCompatTextView itemTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, and it is reached
      // only after all ten lookups succeed.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new WStandardItemBinding((FrameLayout) rootView, itemContainer, itemEndIcon,
          itemEndIconLayout, itemEndIconRound, itemEndIconRoundCard, itemStartIcon,
          itemStartIconLayout, itemStartIconRound, itemStartIconRoundCard, itemTitle, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static WStandardItemBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, and the
    // result is left detached.
    return inflate(inflater, null, false);
  }

  public static WStandardItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attach is passed as false so the inflater only borrows parent for layout params. addView
    // then attaches when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.w_standard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

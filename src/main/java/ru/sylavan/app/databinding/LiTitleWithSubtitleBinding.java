/*
 * Binds the li_title_with_subtitle layout, rooted in a FrameLayout, as a ViewBinding exposing the
 * root and its bottom divider. inflate builds the tree and hands it to bind. bind requires six
 * children, among them the itemSubtitle LinearLayout and the itemSubtitleScroll
 * HorizontalScrollView, but keeps only bottomDivider.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

public final class LiTitleWithSubtitleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The child found under R.id.bottomDivider, typed as a plain View; it is the only child the
   * binding stores.
   */
  @NonNull
  public final View bottomDivider;

  /**
   * Takes bottomDivider before rootView, the reverse of the field order, so callers must pass the
   * arguments in this order; bind does so.
   */
  public LiTitleWithSubtitleBinding(@NonNull View bottomDivider, @NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiTitleWithSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiTitleWithSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; the root is attached below on request, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.li_title_with_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiTitleWithSubtitleBinding bind(@NonNull View rootView) {
    // Required children are checked in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The constraintLayout lookup only guards presence. If it or any later child is absent, id
      // names that child in the exception.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.itemEndIcon;
      AppCompatImageView itemEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemEndIcon == null) {
        break missingId;
      }

      id = R.id.itemSubtitle;
      LinearLayout itemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitle == null) {
        break missingId;
      }

      id = R.id.itemSubtitleScroll;
      HorizontalScrollView itemSubtitleScroll = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitleScroll == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      AppCompatTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new LiTitleWithSubtitleBinding(bottomDivider, (FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

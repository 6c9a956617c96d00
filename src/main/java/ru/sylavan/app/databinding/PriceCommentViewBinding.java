/*
 * Binds R.layout.price_comment_view, whose root is itself a TextView, so there are no child
 * lookups. rootView and commentText both refer to that same TextView.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.sylavan.app.R;

public final class PriceCommentViewBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * Refers to the same TextView as rootView, since bind passes the one cast root for both.
   */
  @NonNull
  public final TextView commentText;

  public PriceCommentViewBinding(@NonNull TextView rootView, @NonNull TextView commentText) {
    this.rootView = rootView;
    this.commentText = commentText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceCommentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceCommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true, parent must be non-null for the addView that
    // follows.
    View root = inflater.inflate(R.layout.price_comment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceCommentViewBinding bind(@NonNull View rootView) {
    // This explicit null check gives a NullPointerException naming rootView, because there is no
    // lookup step that would fail on its own.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView.
    TextView textView = (TextView) rootView;

    return new PriceCommentViewBinding((TextView) rootView, textView);
  }
}

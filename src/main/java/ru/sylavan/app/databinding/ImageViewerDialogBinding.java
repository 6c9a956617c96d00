/*
 * Binds the image_viewer_dialog layout, a FrameLayout root holding an AppBarLayout, a Toolbar and
 * an image. inflate creates the tree and calls bind, which checks the three ids in order and
 * throws on the first one missing. The AppBarLayout has to be present for bind to succeed, but
 * only the image and the toolbar are kept next to the root.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class ImageViewerDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final Toolbar toolbar;

  public ImageViewerDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView contentImage, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentImage = contentImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches by hand after inflating with attaching off, so the root still gets layout params from
   * parent. Requesting attachment needs a non-null parent.
   */
  @NonNull
  public static ImageViewerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_viewer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewerDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception below.
    int id;
    missingId: {
      // Checked first, before the root cast below, so a missing app bar is reported even if the
      // root is not a FrameLayout.
      id = R.id.appBarLayout;
      // Only checked for presence. The constructor takes no app bar.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Unchecked cast. It runs only after the app bar lookup succeeds, so a root of another type
      // then throws ClassCastException.
      FrameLayout rootView2 = (FrameLayout) rootView;
      id = R.id.ivContent;
      ImageView contentImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ImageViewerDialogBinding(rootView2, contentImage, toolbar);
    }
    // id still holds whichever of appBarLayout, ivContent or toolbar failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates li_image_preview and binds two AppCompatImageViews, deletePreview and previewImage,
 * beneath a FrameLayout root. Both inflate overloads end in bind, which resolves deletePreview
 * first and previewImage second and throws a NullPointerException naming the first one absent.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for li_image_preview.
 */
public final class LiImagePreviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView deletePreview;

  @NonNull
  public final AppCompatImageView previewImage;

  /**
   * Stores the three views as given with no checks; only bind verifies that they exist and have
   * the right types.
   */
  public LiImagePreviewBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView deletePreview, @NonNull AppCompatImageView previewImage) {
    this.rootView = rootView;
    this.deletePreview = deletePreview;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is not
    // attached; callers add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiImagePreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.deletePreview;
      AppCompatImageView deletePreview = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (deletePreview == null) {
        break missingId;
      }

      id = R.id.previewImage;
      AppCompatImageView previewImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      return new LiImagePreviewBinding((FrameLayout) rootView, deletePreview, previewImage);
    }
    // If only previewImage is missing, id was last set to R.id.previewImage, so the message names
    // that view even though deletePreview was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

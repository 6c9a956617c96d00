/*
 * Binds the recipe card item layout. inflate builds R.layout.li_recipe and passes the root to
 * bind, which finds seven child views by id in a fixed order. Five of them, along with the root,
 * become public fields; favoriteLabel and placeholderImage must exist for bind to succeed but are
 * not kept. The first missing id stops the lookup and is reported in a NullPointerException.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiRecipeBinding implements ViewBinding {
  /**
   * Outer ConstraintLayout of the item; cardContainer is a distinct descendant ConstraintLayout
   * found by id.
   */
  public final ConstraintLayout rootView;

  public final ConstraintLayout cardContainer;

  public final AppCompatTextView cookingTime;

  public final MaterialCardView materialCardView;

  public final AppCompatImageView recipeImage;

  public final AppCompatTextView recipeName;

  /**
   * bind passes the views in this same parameter order, so reordering parameters means updating
   * the call in bind too.
   */
  public LiRecipeBinding(ConstraintLayout rootView,
      ConstraintLayout cardContainer, AppCompatTextView cookingTime,
      MaterialCardView materialCardView, AppCompatImageView recipeImage,
      AppCompatTextView recipeName) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.cookingTime = cookingTime;
    this.materialCardView = materialCardView;
    this.recipeImage = recipeImage;
    this.recipeName = recipeName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LiRecipeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LiRecipeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, a layout lacking placeholderImage passes the first four checks and leaves the
   * block with id equal to R.id.placeholderImage, and the exception names that id.
   */
  public static LiRecipeBinding bind(View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.cardContainer;
      ConstraintLayout cardContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.cookingTime;
      AppCompatTextView cookingTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (cookingTime == null) {
        break missingId;
      }

      id = R.id.favoriteLabel;
      AppCompatImageView favoriteLabel = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (favoriteLabel == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.placeholderImage;
      AppCompatImageView placeholderImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      id = R.id.recipeImage;
      AppCompatImageView recipeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (recipeImage == null) {
        break missingId;
      }

      id = R.id.recipeName;
      AppCompatTextView recipeName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (recipeName == null) {
        break missingId;
      }

      // All five stored views are non-null here; the root is cast only now, so a missing child is
      // always reported before a wrong root type.
      return new LiRecipeBinding((ConstraintLayout) rootView, cardContainer, cookingTime,
          materialCardView, recipeImage, recipeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

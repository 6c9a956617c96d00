/*
 * Binds the ingredient row layout to a typed holder. bind looks up the icon and the value text
 * under a given root and throws on the first id it cannot find, while inflate adds the layout's
 * views into a parent before binding against that parent. Only the value text is kept; the icon
 * must exist but is not stored.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

/**
 * Keeps references to the layout's Views for quick and type-safe access.
 */
public final class WIngredientViewBinding implements ViewBinding {
  /**
   * Root handed to bind. After inflate this is the parent ViewGroup that received the layout's
   * views, not a separate view.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView ingredientValue;

  public WIngredientViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView ingredientValue) {
    this.rootView = rootView;
    this.ingredientValue = ingredientValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WIngredientViewBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block lets each failed lookup record its id name and jump to the single throw
    // below. Reaching the return means every required child was found.
    missingId: {
      AppCompatImageView ingredientIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ingredientIcon);
      if (ingredientIcon == null) {
        missingId = rootView.getResources().getResourceName(R.id.ingredientIcon);
        break missingId;
      }
      AppCompatTextView ingredientValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.ingredientValue);
      if (ingredientValue == null) {
        missingId = rootView.getResources().getResourceName(R.id.ingredientValue);
        break missingId;
      }
      return new WIngredientViewBinding(rootView, ingredientValue);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WIngredientViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.w_ingredient_view, parent);
    return bind(parent);
  }
}

/*
 * Binds the li_assortment_attribute layout, a MaterialCardView root with one name text, to typed
 * fields. inflate creates the tree and calls bind, which looks up tvName and throws naming it if
 * it is absent. Otherwise the root is cast and stored together with the text.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiAssortmentAttributeBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView nameText;

  /**
   * Stores the card and the name text exactly as given.
   */
  public LiAssortmentAttributeBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiAssortmentAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The root is inflated unattached and then
   * added by hand.
   */
  @NonNull
  public static LiAssortmentAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_assortment_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiAssortmentAttributeBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception below.
    int id;
    missingId: {
      // The only required child, so a missing tvName is the only cause of the NullPointerException
      // below.
      id = R.id.tvName;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The MaterialCardView cast runs only once tvName has been found.
      return new LiAssortmentAttributeBinding((MaterialCardView) rootView, nameText);
    }
    // Here id can only be tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

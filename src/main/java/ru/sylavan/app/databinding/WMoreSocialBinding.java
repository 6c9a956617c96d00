/*
 * Binds the views of the w_more_social layout and exposes its five social icons as fields. inflate
 * attaches the layout's content to the required parent and passes that parent to bind. bind checks
 * seven child ids in a fixed order, including a container and a title that it does not keep, and
 * builds the binding only when all are found. The first missing id ends the search and is reported
 * by resource name in a NullPointerException.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class WMoreSocialBinding implements ViewBinding {
  /**
   * The view passed to bind; when inflate is used this is the caller's parent, not a view created
   * here.
   */
  public final View rootView;

  public final AppCompatImageView facebookIcon;

  public final AppCompatImageView instagramIcon;

  public final AppCompatImageView telegramIcon;

  public final AppCompatImageView vkontakteIcon;

  public final AppCompatImageView youtubeIcon;

  public WMoreSocialBinding(View rootView, AppCompatImageView facebookIcon,
      AppCompatImageView instagramIcon, AppCompatImageView telegramIcon,
      AppCompatImageView vkontakteIcon, AppCompatImageView youtubeIcon) {
    this.rootView = rootView;
    this.facebookIcon = facebookIcon;
    this.instagramIcon = instagramIcon;
    this.telegramIcon = telegramIcon;
    this.vkontakteIcon = vkontakteIcon;
    this.youtubeIcon = youtubeIcon;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static WMoreSocialBinding bind(View rootView) {
    int id;
    // Lookups run in this order: Facebook, Instagram, layout, Telegram, title, VKontakte, YouTube.
    // If both the layout and the YouTube icon were absent, the message would name
    // moreSocialLayout, since the break happens at the first null.
    missingId: {
      id = R.id.moreSocialFacebookIcon;
      // A view that carries this id but has another type would make the cast throw
      // ClassCastException instead of the missing-view error.
      AppCompatImageView facebookIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (facebookIcon == null) {
        break missingId;
      }

      id = R.id.moreSocialInstagramIcon;
      AppCompatImageView instagramIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (instagramIcon == null) {
        break missingId;
      }

      id = R.id.moreSocialLayout;
      LinearLayout moreSocialLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (moreSocialLayout == null) {
        break missingId;
      }

      id = R.id.moreSocialTelegramIcon;
      AppCompatImageView telegramIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (telegramIcon == null) {
        break missingId;
      }

      id = R.id.moreSocialTitle;
      AppCompatTextView moreSocialTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (moreSocialTitle == null) {
        break missingId;
      }

      id = R.id.moreSocialVkontakteIcon;
      AppCompatImageView vkontakteIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vkontakteIcon == null) {
        break missingId;
      }

      id = R.id.moreSocialYoutubeIcon;
      AppCompatImageView youtubeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (youtubeIcon == null) {
        break missingId;
      }

      return new WMoreSocialBinding(rootView, facebookIcon, instagramIcon, telegramIcon,
          vkontakteIcon, youtubeIcon);
    }
    // getResourceName gives the full package:type/entry form of the id, and that text becomes the
    // end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static WMoreSocialBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.w_more_social, parent);
    return WMoreSocialBinding.bind(parent);
  }
}

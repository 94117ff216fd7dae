/*
 * Binds the layout_item_news_local_weather layout, a ConstraintLayout root with an ImageView and
 * three TextViews, to typed fields. inflate builds the tree and calls bind, which finds all four
 * children by ID and returns an instance only if each exists; otherwise it throws with the missing
 * ID's name.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.infostream.R;

public final class LayoutItemNewsLocalWeatherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvWeather;

  private LayoutItemNewsLocalWeatherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWeather, @NonNull TextView tvCity, @NonNull TextView tvTemp,
      @NonNull TextView tvWeather) {
    this.rootView = rootView;
    this.ivWeather = ivWeather;
    this.tvCity = tvCity;
    this.tvTemp = tvTemp;
    this.tvWeather = tvWeather;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemNewsLocalWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemNewsLocalWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives this layout's ConstraintLayout rather than
    // parent; parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_item_news_local_weather, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemNewsLocalWeatherBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, and any break carries it to the error code after the block.
    missingId: {
      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      // A root other than a ConstraintLayout throws ClassCastException here, after all four
      // lookups succeed.
      return new LayoutItemNewsLocalWeatherBinding((ConstraintLayout) rootView, ivWeather, tvCity,
          tvTemp, tvWeather);
    }
    // Example: with tv_temp absent, iv_weather and tv_city pass, id holds the tv_temp ID, and its
    // full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

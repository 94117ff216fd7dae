/*
 * View binding for activity_api_collector: inflate builds the layout, and bind looks up the load
 * and show buttons, the channel spinner, the title row and the list, storing each as a final
 * field. getRoot gives the ConstraintLayout to use as content view. A binding exists only when all
 * five children were found; the first missing one aborts bind with a NullPointerException naming
 * its resource.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.infostream.R;

public final class ActivityApiCollectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLoad;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final Spinner channel;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rv;

  private ActivityApiCollectorBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLoad,
      @NonNull Button btnShow, @NonNull Spinner channel, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.btnLoad = btnLoad;
    this.btnShow = btnShow;
    this.channel = channel;
    this.llTitle = llTitle;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApiCollectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, for setContentView use.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApiCollectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so inflate returns the layout root, not the parent; when attachToParent
    // is true the root is added to parent, which then must not be null.
    View root = inflater.inflate(R.layout.activity_api_collector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApiCollectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and break out on the first null, so id tells which view is
    // absent; with btn_show missing, btnLoad is found and the error names btn_show.
    missingId: {
      id = R.id.btn_load;
      Button btnLoad = ViewBindings.findChildViewById(rootView, id);
      if (btnLoad == null) {
        break missingId;
      }

      id = R.id.btn_show;
      Button btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.channel;
      Spinner channel = ViewBindings.findChildViewById(rootView, id);
      if (channel == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout fails with ClassCastException if the layout's root type
      // changes.
      return new ActivityApiCollectorBinding((ConstraintLayout) rootView, btnLoad, btnShow, channel,
          llTitle, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

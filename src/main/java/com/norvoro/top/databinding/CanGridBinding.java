/*
 * Binds the can_grid layout, a LinearLayout root holding one ImageView. inflate builds the tree,
 * bind looks up button_can, and getRoot returns the LinearLayout.
 */
package com.norvoro.top.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvoro.top.R;

public final class CanGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonCan;

  private CanGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonCan) {
    this.rootView = rootView;
    this.buttonCan = buttonCan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CanGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CanGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false but with the given parent still applies the parent's layout
    // params to the root. A caller can therefore pass its container here and let that container
    // attach the view later.
    View root = inflater.inflate(R.layout.can_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CanGridBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.button_can;
      ImageView buttonCan = ViewBindings.findChildViewById(rootView, id);
      if (buttonCan == null) {
        break missingId;
      }

      return new CanGridBinding((LinearLayout) rootView, buttonCan);
    }
    // getResourceName returns the full package:type/entry name, so the message names the exact
    // missing id, for example one ending in id/button_can.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

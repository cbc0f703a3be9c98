/*
 * Binds the info layout, a RelativeLayout root with a CardView, a plain View and a TextView.
 * inflate builds the tree and calls bind, which finds the three ids under the root in order. bind
 * either builds the binding or throws a NullPointerException naming the first missing id. getRoot
 * returns the RelativeLayout.
 */
package com.norvoro.top.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvoro.top.R;

public final class InfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardBotonFut;

  /**
   * Typed as View, so any widget class with this id satisfies the lookup and no cast can fail for
   * it.
   */
  @NonNull
  public final View colorButtonFut;

  @NonNull
  public final TextView textNameFut;

  private InfoBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardBotonFut,
      @NonNull View colorButtonFut, @NonNull TextView textNameFut) {
    this.rootView = rootView;
    this.cardBotonFut = cardBotonFut;
    this.colorButtonFut = colorButtonFut;
    this.textNameFut = textNameFut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used here only for layout params. When attachToParent is true the root is added
    // afterwards, and a null parent then fails in addView.
    View root = inflater.inflate(R.layout.info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.card_boton_fut;
      CardView cardBotonFut = ViewBindings.findChildViewById(rootView, id);
      if (cardBotonFut == null) {
        break missingId;
      }

      id = R.id.color_button_fut;
      View colorButtonFut = ViewBindings.findChildViewById(rootView, id);
      if (colorButtonFut == null) {
        break missingId;
      }

      id = R.id.text_name_fut;
      TextView textNameFut = ViewBindings.findChildViewById(rootView, id);
      if (textNameFut == null) {
        break missingId;
      }

      // Reached only after all three lookups have returned non-null views.
      return new InfoBinding((RelativeLayout) rootView, cardBotonFut, colorButtonFut, textNameFut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

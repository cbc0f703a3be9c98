/*
 * Binds the fragment_frag_can layout to seven child views under a LinearLayout root: a progress
 * bar, an AdView banner, a CardView, two TextViews, a RecyclerView and a SwipeRefreshLayout.
 * inflate creates the tree, optionally adds it to a parent, and passes it to bind. bind resolves
 * every id in turn and builds the binding only when all seven are present. Otherwise it throws a
 * NullPointerException naming the first missing id. The binding holds no state beyond these view
 * references.
 */
package com.norvoro.top.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.norvoro.top.R;

public final class FragmentFragCanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar PBCan;

  @NonNull
  public final AdView bannerCanFragment;

  @NonNull
  public final CardView botonActv;

  @NonNull
  public final TextView etActivador;

  @NonNull
  public final RecyclerView recyclerCan;

  @NonNull
  public final SwipeRefreshLayout refrescarPagina;

  @NonNull
  public final TextView textCanInf;

  private FragmentFragCanBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar PBCan,
      @NonNull AdView bannerCanFragment, @NonNull CardView botonActv,
      @NonNull TextView etActivador, @NonNull RecyclerView recyclerCan,
      @NonNull SwipeRefreshLayout refrescarPagina, @NonNull TextView textCanInf) {
    this.rootView = rootView;
    this.PBCan = PBCan;
    this.bannerCanFragment = bannerCanFragment;
    this.botonActv = botonActv;
    this.etActivador = etActivador;
    this.recyclerCan = recyclerCan;
    this.refrescarPagina = refrescarPagina;
    this.textCanInf = textCanInf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFragCanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFragCanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added with addView instead, so
    // the value handed to bind is the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_frag_can, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFragCanBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Ids are checked one at a time in the order PB_can, banner_can_fragment, boton_actv,
    // et_activador, recycler_can, refrescar_pagina, text_can_inf. A view that exists but whose
    // class differs from its field fails at the assignment with ClassCastException instead of
    // reaching the missing-id path.
    missingId: {
      id = R.id.PB_can;
      ProgressBar PBCan = ViewBindings.findChildViewById(rootView, id);
      if (PBCan == null) {
        break missingId;
      }

      id = R.id.banner_can_fragment;
      AdView bannerCanFragment = ViewBindings.findChildViewById(rootView, id);
      if (bannerCanFragment == null) {
        break missingId;
      }

      id = R.id.boton_actv;
      CardView botonActv = ViewBindings.findChildViewById(rootView, id);
      if (botonActv == null) {
        break missingId;
      }

      id = R.id.et_activador;
      TextView etActivador = ViewBindings.findChildViewById(rootView, id);
      if (etActivador == null) {
        break missingId;
      }

      id = R.id.recycler_can;
      RecyclerView recyclerCan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCan == null) {
        break missingId;
      }

      id = R.id.refrescar_pagina;
      SwipeRefreshLayout refrescarPagina = ViewBindings.findChildViewById(rootView, id);
      if (refrescarPagina == null) {
        break missingId;
      }

      id = R.id.text_can_inf;
      TextView textCanInf = ViewBindings.findChildViewById(rootView, id);
      if (textCanInf == null) {
        break missingId;
      }

      // All seven lookups have succeeded at this point, and the constructor only stores the
      // references.
      return new FragmentFragCanBinding((LinearLayout) rootView, PBCan, bannerCanFragment,
          botonActv, etActivador, recyclerCan, refrescarPagina, textCanInf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

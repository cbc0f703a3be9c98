/*
 * Binds the fragment_frag_fut layout to six views under a LinearLayout root: a progress bar, an
 * AdView, a SwipeRefreshLayout, a RecyclerView, a TextView and a WebView. Both inflate forms
 * create the views and call bind. bind finds each id beneath the root and passes the results to
 * the private constructor, after which callers read the public final fields or getRoot. A layout
 * missing any of the six ids cannot produce a binding.
 */
package com.norvoro.top.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.norvoro.top.R;

public final class FragmentFragFutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar PBFragFut;

  @NonNull
  public final AdView bannerFutFragment;

  @NonNull
  public final SwipeRefreshLayout refreshFut;

  @NonNull
  public final RecyclerView rviewFragFut;

  @NonNull
  public final TextView txtInfFragFut;

  @NonNull
  public final WebView webViewBienvenida;

  private FragmentFragFutBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar PBFragFut,
      @NonNull AdView bannerFutFragment, @NonNull SwipeRefreshLayout refreshFut,
      @NonNull RecyclerView rviewFragFut, @NonNull TextView txtInfFragFut,
      @NonNull WebView webViewBienvenida) {
    this.rootView = rootView;
    this.PBFragFut = PBFragFut;
    this.bannerFutFragment = bannerFutFragment;
    this.refreshFut = refreshFut;
    this.rviewFragFut = rviewFragFut;
    this.txtInfFragFut = txtInfFragFut;
    this.webViewBienvenida = webViewBienvenida;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFragFutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params are derived for the root. Because attachToParent is
    // false, parent.addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFragFutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_frag_fut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFragFutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The six ids are checked in the order PB_frag_fut, banner_fut_fragment, refresh_fut,
    // rview_frag_fut, txt_inf_frag_fut, webViewBienvenida. If two are missing, say refresh_fut and
    // webViewBienvenida, only refresh_fut is reported.
    missingId: {
      id = R.id.PB_frag_fut;
      ProgressBar PBFragFut = ViewBindings.findChildViewById(rootView, id);
      if (PBFragFut == null) {
        break missingId;
      }

      id = R.id.banner_fut_fragment;
      AdView bannerFutFragment = ViewBindings.findChildViewById(rootView, id);
      if (bannerFutFragment == null) {
        break missingId;
      }

      id = R.id.refresh_fut;
      SwipeRefreshLayout refreshFut = ViewBindings.findChildViewById(rootView, id);
      if (refreshFut == null) {
        break missingId;
      }

      id = R.id.rview_frag_fut;
      RecyclerView rviewFragFut = ViewBindings.findChildViewById(rootView, id);
      if (rviewFragFut == null) {
        break missingId;
      }

      id = R.id.txt_inf_frag_fut;
      TextView txtInfFragFut = ViewBindings.findChildViewById(rootView, id);
      if (txtInfFragFut == null) {
        break missingId;
      }

      id = R.id.webViewBienvenida;
      WebView webViewBienvenida = ViewBindings.findChildViewById(rootView, id);
      if (webViewBienvenida == null) {
        break missingId;
      }

      return new FragmentFragFutBinding((LinearLayout) rootView, PBFragFut, bannerFutFragment,
          refreshFut, rviewFragFut, txtInfFragFut, webViewBienvenida);
    }
    // getResourceName resolves the int id to its package:type/entry name. An id unknown to the
    // resources would throw Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

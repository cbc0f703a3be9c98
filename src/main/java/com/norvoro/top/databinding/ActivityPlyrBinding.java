/*
 * Binds the activity_plyr layout to four child views under a RelativeLayout root: a progress bar,
 * a frame layout, an ExoPlayer StyledPlayerView and a WebView. inflate creates the tree and
 * delegates to bind. bind checks the four ids in a fixed order and either builds the binding or
 * throws, naming the first id it could not find. getRoot returns that root.
 */
package com.norvoro.top.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.norvoro.top.R;

public final class ActivityPlyrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar PBExo;

  @NonNull
  public final FrameLayout contWeb;

  @NonNull
  public final StyledPlayerView exoplayer;

  @NonNull
  public final WebView navegadorExo;

  private ActivityPlyrBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar PBExo,
      @NonNull FrameLayout contWeb, @NonNull StyledPlayerView exoplayer,
      @NonNull WebView navegadorExo) {
    this.rootView = rootView;
    this.PBExo = PBExo;
    this.contWeb = contWeb;
    this.exoplayer = exoplayer;
    this.navegadorExo = navegadorExo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlyrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlyrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is always the layout root, which bind
    // needs. When attaching is asked for, addView does it afterwards.
    View root = inflater.inflate(R.layout.activity_plyr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlyrBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order PB_exo, cont_web, exoplayer, navegador_exo. If both cont_web and
    // exoplayer are absent, the error names cont_web, because the block stops at the first null.
    missingId: {
      id = R.id.PB_exo;
      ProgressBar PBExo = ViewBindings.findChildViewById(rootView, id);
      if (PBExo == null) {
        break missingId;
      }

      id = R.id.cont_web;
      FrameLayout contWeb = ViewBindings.findChildViewById(rootView, id);
      if (contWeb == null) {
        break missingId;
      }

      id = R.id.exoplayer;
      StyledPlayerView exoplayer = ViewBindings.findChildViewById(rootView, id);
      if (exoplayer == null) {
        break missingId;
      }

      id = R.id.navegador_exo;
      WebView navegadorExo = ViewBindings.findChildViewById(rootView, id);
      if (navegadorExo == null) {
        break missingId;
      }

      return new ActivityPlyrBinding((RelativeLayout) rootView, PBExo, contWeb, exoplayer,
          navegadorExo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

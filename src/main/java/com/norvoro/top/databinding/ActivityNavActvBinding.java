/*
 * Binds the activity_nav_actv layout, whose single required child is a WebView. inflate builds the
 * view tree and passes it to bind, which finds web_actv under the root or throws. getRoot hands
 * back the ConstraintLayout root.
 */
package com.norvoro.top.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvoro.top.R;

public final class ActivityNavActvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webActv;

  private ActivityNavActvBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webActv) {
    this.rootView = rootView;
    this.webActv = webActv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavActvBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and because attachToParent
    // is false nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavActvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nav_actv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavActvBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.web_actv;
      WebView webActv = ViewBindings.findChildViewById(rootView, id);
      if (webActv == null) {
        break missingId;
      }

      // Reached only when web_actv was found. The cast fails with ClassCastException if rootView
      // is not a ConstraintLayout, for example when a child view is passed instead of the layout
      // root.
      return new ActivityNavActvBinding((ConstraintLayout) rootView, webActv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

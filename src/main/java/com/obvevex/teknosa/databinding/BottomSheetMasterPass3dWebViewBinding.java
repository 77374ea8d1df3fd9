/*
 * Gives typed access to a bottom-sheet layout whose ConstraintLayout root holds a custom web view,
 * a title TextView, a plain line View and a RelativeLayout. inflate builds the tree and always
 * ends in bind, and bind checks all four ids before building anything. A binding is therefore only
 * returned when every field can be set, so each public field is non-null for the binding's
 * lifetime. A caller that inflated the view some other way can call bind directly.
 */
package com.obvevex.teknosa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pelriren.masterpass.attributes.MasterPassWebView;

import com.obvevex.teknosa.R;

public final class BottomSheetMasterPass3dWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MasterPassWebView masterPassWebView2;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View viewSheetLine;

  @NonNull
  public final RelativeLayout webViewLoader;

  private BottomSheetMasterPass3dWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MasterPassWebView masterPassWebView2, @NonNull TextView textViewTitle,
      @NonNull View viewSheetLine, @NonNull RelativeLayout webViewLoader) {
    this.rootView = rootView;
    this.masterPassWebView2 = masterPassWebView2;
    this.textViewTitle = textViewTitle;
    this.viewSheetLine = viewSheetLine;
    this.webViewLoader = webViewLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMasterPass3dWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMasterPass3dWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply layout params while inflate still
    // returns the inflated root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_master_pass_3d_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMasterPass3dWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null one skips the rest. For example, if the web
    // view is found but the title is not, id still holds the title's id and the exception names
    // only that view.
    missingId: {
      id = R.id.masterPassWebView2;
      MasterPassWebView masterPassWebView2 = ViewBindings.findChildViewById(rootView, id);
      if (masterPassWebView2 == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewSheetLine;
      View viewSheetLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSheetLine == null) {
        break missingId;
      }

      id = R.id.webViewLoader;
      RelativeLayout webViewLoader = ViewBindings.findChildViewById(rootView, id);
      if (webViewLoader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new BottomSheetMasterPass3dWebViewBinding((ConstraintLayout) rootView,
          masterPassWebView2, textViewTitle, viewSheetLine, webViewLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

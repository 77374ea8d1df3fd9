/*
 * Holds typed references to two image views and a radio button from the item_saved_card layout,
 * plus the MasterPassSavedCardItemViewModel bound to it. Static methods either inflate that layout
 * or attach to a view already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins, so every path ends in
 * inflateInternal or bind with one layout id. The subclass supplies setViewModel and the
 * rebinding.
 */
package com.obvevex.teknosa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvevex.teknosa.R;
import com.obvevex.teknosa.ui.payment.creditcard.savedcard.MasterPassSavedCardItemViewModel;

public abstract class ItemSavedCardBinding extends ViewDataBinding {
  @Bindable
  protected MasterPassSavedCardItemViewModel mViewModel;

  public final AppCompatImageView appCompatImageView2;

  public final AppCompatImageView appCompatImageView3;

  public final RadioButton radioButton;

  protected ItemSavedCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3,
      RadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView2 = appCompatImageView2;
    this.appCompatImageView3 = appCompatImageView3;
    this.radioButton = radioButton;
  }

  public abstract void setViewModel(MasterPassSavedCardItemViewModel viewModel);

  public MasterPassSavedCardItemViewModel getViewModel() {
    return mViewModel;
  }

  public static ItemSavedCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSavedCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemSavedCardBinding>inflateInternal(inflater, R.layout.item_saved_card, root, attachToRoot, component);
  }

  public static ItemSavedCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSavedCardBinding inflate(LayoutInflater inflater, Object component) {
    // With no parent, the inflated view is not attached anywhere and gets no layout parameters
    // from a parent, so the caller has to add it.
    return ViewDataBinding.<ItemSavedCardBinding>inflateInternal(inflater, R.layout.item_saved_card, null, false, component);
  }

  public static ItemSavedCardBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSavedCardBinding bind(View view, Object component) {
    // The cast relies on the view having been inflated from this same layout.
    return (ItemSavedCardBinding)bind(component, view, R.layout.item_saved_card);
  }
}

/*
 * Holds the typed views and the view model variable for the item_new_card layout, and gives static
 * entry points that either inflate that layout or attach to a view already inflated from it. Each
 * overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(), so every path ends in inflateInternal or bind with the
 * same layout id. The concrete subclass supplies setViewModel and the rebinding work.
 */
package com.obvevex.teknosa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvevex.teknosa.R;
import com.obvevex.teknosa.ui.payment.creditcard.savedcard.NewCardItemViewModel;

public abstract class ItemNewCardBinding extends ViewDataBinding {
  @Bindable
  protected NewCardItemViewModel mViewModel;

  public final RadioButton radioButton;

  protected ItemNewCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
  }

  public abstract void setViewModel(NewCardItemViewModel viewModel);

  public NewCardItemViewModel getViewModel() {
    return mViewModel;
  }

  public static ItemNewCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned view itself.
    return ViewDataBinding.<ItemNewCardBinding>inflateInternal(inflater, R.layout.item_new_card, root, attachToRoot, component);
  }

  public static ItemNewCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewCardBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemNewCardBinding>inflateInternal(inflater, R.layout.item_new_card, null, false, component);
  }

  public static ItemNewCardBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewCardBinding bind(View view, Object component) {
    return (ItemNewCardBinding)bind(component, view, R.layout.item_new_card);
  }
}

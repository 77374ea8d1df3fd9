/*
 * Declares the data-binding type for one installment row: a RadioButton reference plus a bindable
 * view-model slot, with ItemInstallmentBindingImpl supplying setViewModel and the refresh logic.
 * Each inflate overload funnels into ViewDataBinding.inflateInternal with the item_installment
 * layout. The bind overloads go through the library's layout-id lookup. Overloads without a
 * component use DataBindingUtil's default component.
 */
package com.obvevex.teknosa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvevex.teknosa.R;
import com.obvevex.teknosa.ui.payment.creditcard.installment.InstallmentItemViewModel;

public abstract class ItemInstallmentBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioButton;

  /**
   * This is set only through the subclass's setViewModel. It is read back by getViewModel and by
   * the subclass both when it refreshes views and when it handles a click.
   */
  @Bindable
  protected InstallmentItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register;
   * ItemInstallmentBindingImpl passes 4.
   */
  protected ItemInstallmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
  }

  public abstract void setViewModel(@Nullable InstallmentItemViewModel viewModel);

  @Nullable
  public InstallmentItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ItemInstallmentBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInstallmentBinding>inflateInternal(inflater, R.layout.item_installment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    return ItemInstallmentBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInstallmentBinding>inflateInternal(inflater, R.layout.item_installment, null, false, component);
  }

  public static ItemInstallmentBinding bind(@NonNull View view) {
    return ItemInstallmentBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInstallmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general binding for the view and layout id, and the cast narrows it to
    // this type.
    return (ItemInstallmentBinding)bind(component, view, R.layout.item_installment);
  }
}

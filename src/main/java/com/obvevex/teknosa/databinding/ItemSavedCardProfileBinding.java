/*
 * Exposes typed references, annotated @NonNull, to the views of the item_saved_card_profile
 * layout, among them a SwipeLayout and two ConstraintLayouts. It also holds the
 * MasterPassSavedCardProfileItemViewModel bound to that layout. Static helpers inflate the layout
 * or bind an existing view from it. Calls without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which all use the
 * same layout id. setViewModel is left to a subclass.
 */
package com.obvevex.teknosa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvevex.teknosa.R;
import com.obvevex.teknosa.ui.profile.MasterPassSavedCardProfileItemViewModel;
import com.zerobranch.layout.SwipeLayout;

public abstract class ItemSavedCardProfileBinding extends ViewDataBinding {
  @Bindable
  protected MasterPassSavedCardProfileItemViewModel mViewModel;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final ConstraintLayout draggedItem;

  @NonNull
  public final ConstraintLayout rightView;

  @NonNull
  public final SwipeLayout swipeLayoutCreditCard;

  protected ItemSavedCardProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AppCompatImageView appCompatImageView2, @NonNull ConstraintLayout draggedItem,
      @NonNull ConstraintLayout rightView, @NonNull SwipeLayout swipeLayoutCreditCard) {
    // Every view reference is final and set once here, so the fields keep pointing at the views of
    // this one inflated layout for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView2 = appCompatImageView2;
    this.draggedItem = draggedItem;
    this.rightView = rightView;
    this.swipeLayoutCreditCard = swipeLayoutCreditCard;
  }

  public abstract void setViewModel(@Nullable MasterPassSavedCardProfileItemViewModel viewModel);

  @Nullable
  public MasterPassSavedCardProfileItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSavedCardProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSavedCardProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<ItemSavedCardProfileBinding>inflateInternal(inflater, R.layout.item_saved_card_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSavedCardProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSavedCardProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used here, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ItemSavedCardProfileBinding>inflateInternal(inflater, R.layout.item_saved_card_profile, null, false, component);
  }

  @NonNull
  public static ItemSavedCardProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSavedCardProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSavedCardProfileBinding)bind(component, view, R.layout.item_saved_card_profile);
  }
}

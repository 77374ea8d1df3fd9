/*
 * Abstract binding for the view_user_cards layout that exposes the saved-cards RecyclerView and
 * the empty-state RelativeLayout as final fields, plus a bindable UserCardsViewModel. Every static
 * inflate overload ends in inflateInternal with R.layout.view_user_cards. Those overloads either
 * place the view under a given parent or create it detached (null root, attachToRoot false), and
 * the overloads without a component pass DataBindingUtil's default component. bind wraps a view
 * that is already inflated by casting what the base class's bind returns for that layout.
 * Subclasses supply setViewModel, while getViewModel only returns mViewModel.
 */
package com.obvevex.teknosa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevex.teknosa.R;
import com.obvevex.teknosa.ui.profile.UserCardsViewModel;

public abstract class ViewUserCardsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewSavedCards;

  @NonNull
  public final RelativeLayout relativeLayoutEmptySavedCardView;

  @Bindable
  protected UserCardsViewModel mViewModel;

  /**
   * Subclasses pass the two child views they have already located in the inflated root, and
   * _localFieldCount is the number of observable fields the subclass watches.
   */
  protected ViewUserCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewSavedCards, RelativeLayout relativeLayoutEmptySavedCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewSavedCards = recyclerViewSavedCards;
    this.relativeLayoutEmptySavedCardView = relativeLayoutEmptySavedCardView;
  }

  public abstract void setViewModel(@Nullable UserCardsViewModel viewModel);

  @Nullable
  public UserCardsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewUserCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers don't have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUserCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewUserCardsBinding>inflateInternal(inflater, R.layout.view_user_cards, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUserCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUserCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root belongs to no container
    // until the caller adds it.
    return ViewDataBinding.<ViewUserCardsBinding>inflateInternal(inflater, R.layout.view_user_cards, null, false, component);
  }

  public static ViewUserCardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUserCardsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id, and the cast assumes the view was
    // inflated from view_user_cards.
    return (ViewUserCardsBinding)bind(component, view, R.layout.view_user_cards);
  }
}

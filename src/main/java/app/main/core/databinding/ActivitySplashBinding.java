/*
 * Binds the splash layout's root view and holds the splash view model as its only variable. bind
 * wraps the root, and setVariable accepts only BR.viewModel. No binding work reads the variable,
 * so setting it changes nothing on screen.
 */
package app.main.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.main.core.BR;
import app.main.core.ui.splash.SplashViewModel;

/** Data binding for the activity_splash layout: its one variable is the view model; no view is bound. */
public class ActivitySplashBinding extends ViewDataBinding {
  @Nullable
  protected SplashViewModel mViewModel;

  protected ActivitySplashBinding(@NonNull View root) {
    // No binding component and zero observed fields, so nothing in the layout is watched for
    // changes.
    super((Object) null, root, 0);
    // Tags the root with this binding so the data-binding library can find it again from the view.
    setRootTag(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View root) {
    return new ActivitySplashBinding(root);
  }

  public void setViewModel(@Nullable SplashViewModel viewModel) {
    mViewModel = viewModel;
  }

  @Nullable
  public SplashViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other variable id is refused with false, which is what ViewDataBinding callers expect.
    if (BR.viewModel != variableId) return false;
    setViewModel((SplashViewModel) variable);
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Empty because no expression uses the variable, so there is nothing to push to views.
   */
  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}

/*
 * Binds the cart layout and holds the cart view model as its only variable. The constructor grabs
 * the drawer root and three views by id once. No binding work reads the variable, so the binding
 * never updates views on its own.
 */
package app.store.client.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.obvevex.teknosa.R;

import app.main.core.BR;
import app.store.client.ui.cart.CartViewModel;

/**
 * Data binding for the activity_cart layout: the drawer root, the header, the flow's container and
 * the progress bar; its one variable is the view model.
 */
public class ActivityCartBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout dlCardInstallments;
  @NonNull
  public final RelativeLayout rlHeaderCart;
  @NonNull
  public final FrameLayout flCart;
  @NonNull
  public final ProgressBar progressBar;
  @Nullable
  protected CartViewModel mViewModel;

  protected ActivityCartBinding(@NonNull View root) {
    // Zero observed fields: nothing in the layout is watched for changes.
    super((Object) null, root, 0);
    // The layout's root view must be a DrawerLayout, or this cast throws ClassCastException.
    dlCardInstallments = (DrawerLayout) root;
    // These lookups search the whole tree under the root and run only once. The ids must exist in
    // activity_cart, otherwise the field holds null despite @NonNull.
    rlHeaderCart = root.findViewById(R.id.rl_header_cart);
    flCart = root.findViewById(R.id.fl_cart);
    progressBar = root.findViewById(R.id.progressBar);
    // Tags the root with this binding so the library can look it up from the view.
    setRootTag(root);
  }

  @NonNull
  public static ActivityCartBinding bind(@NonNull View root) {
    return new ActivityCartBinding(root);
  }

  public void setViewModel(@Nullable CartViewModel viewModel) {
    mViewModel = viewModel;
  }

  @Nullable
  public CartViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.viewModel is accepted; any other id returns false and changes nothing.
    if (BR.viewModel != variableId) return false;
    setViewModel((CartViewModel) variable);
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Empty, so setting the view model writes nothing to the views.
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

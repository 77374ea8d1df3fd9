/*
 * Binds only the error line; progressBar and flLoginBody are mapped to fields, but nothing is
 * bound to them. executeBindings registers the view model's error as observed field 0. Every set
 * on that field marks the binding dirty and rebinds on the next frame, and setViewModel does the
 * same through invalidateAll.
 */
package app.core.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.obvevex.teknosa.R;

import app.core.main.ui.login.LoginViewModel;

/** Data binding for activity_login: variable 40 is the view model, whose error tvError shows. */
public class ActivityLoginBinding extends ViewDataBinding {
  public static final int VIEW_MODEL = 40;

  /**
   * Slots 1 to 3 in the bindings array, so mapBindings is asked for 4.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.progressBar, 1);
    sViewsWithIds.put(R.id.flLoginBody, 2);
    sViewsWithIds.put(R.id.tvError, 3);
  }

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout flLoginBody;

  @NonNull
  public final TextView tvError;

  @Nullable
  protected LoginViewModel mViewModel;

  /** True while the views do not show the view model's current values. */
  private boolean mDirty = true;

  public ActivityLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed field: the error, registered as 0.
    super(bindingComponent, root, 1);
    progressBar = (ProgressBar) bindings[1];
    flLoginBody = (FrameLayout) bindings[2];
    tvError = (TextView) bindings[3];
    setRootTag(root);
  }

  public void setViewModel(@Nullable LoginViewModel viewModel) {
    mViewModel = viewModel;
    // A null view model is accepted; the rebind then finds no error and hides the line.
    invalidateAll();
  }

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (variableId != VIEW_MODEL) return false;
    setViewModel((LoginViewModel) variable);
    return true;
  }

  /** The error field (local field 0) changed: show it on the next frame. */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    mDirty = true;
    return true;
  }

  @Override
  protected void executeBindings() {
    mDirty = false;
    ObservableField<String> error = mViewModel != null ? mViewModel.getErrorMessage() : null;
    // Moves observation to the current model's field, or drops it when there is none, so an old
    // model's errors stop reaching this view.
    updateRegistration(0, error);
    String message = error != null ? error.get() : null;
    tvError.setText(message);
    // For example, an empty string hides the line just as null does, and any other text shows it.
    tvError.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
  }

  @Override
  public void invalidateAll() {
    mDirty = true;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return mDirty;
  }
}

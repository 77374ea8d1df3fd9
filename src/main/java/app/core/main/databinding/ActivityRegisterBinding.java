/*
 * Binds only the title; progressBar and flRegisterBody are mapped to fields, but nothing is bound
 * to them. executeBindings observes the view model's toolbarTitle as field 0, so setting the title
 * updates the text on the next frame. A new view model invalidates everything.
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

import app.core.main.ui.register.RegisterViewModel;

/** Data binding for activity_register: variable 40 is the view model, whose title the bar shows. */
public class ActivityRegisterBinding extends ViewDataBinding {
  public static final int VIEW_MODEL = 40;

  /**
   * Slots 1 to 3 in the bindings array, so mapBindings is asked for 4.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.progressBar, 1);
    sViewsWithIds.put(R.id.flRegisterBody, 2);
    sViewsWithIds.put(R.id.tvRegisterTitle, 3);
  }

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout flRegisterBody;

  @NonNull
  public final TextView tvRegisterTitle;

  @Nullable
  protected RegisterViewModel mViewModel;

  /** True while the views do not show the view model's current values. */
  private boolean mDirty = true;

  public ActivityRegisterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActivityRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed field: the title, registered as 0.
    super(bindingComponent, root, 1);
    progressBar = (ProgressBar) bindings[1];
    flRegisterBody = (FrameLayout) bindings[2];
    tvRegisterTitle = (TextView) bindings[3];
    setRootTag(root);
  }

  public void setViewModel(@Nullable RegisterViewModel viewModel) {
    mViewModel = viewModel;
    invalidateAll();
  }

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (variableId != VIEW_MODEL) return false;
    setViewModel((RegisterViewModel) variable);
    return true;
  }

  /** The title field (local field 0) changed: show it on the next frame. */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any observed change marks the binding dirty, and returning true has a rebind requested.
    mDirty = true;
    return true;
  }

  @Override
  protected void executeBindings() {
    mDirty = false;
    ObservableField<String> title = mViewModel != null ? mViewModel.getToolbarTitle() : null;
    // Moves observation to the current model's title, or drops it when there is none.
    updateRegistration(0, title);
    // The title is never hidden: no model or a null title leaves the text empty.
    tvRegisterTitle.setText(title != null ? title.get() : null);
  }

  @Override
  public void invalidateAll() {
    mDirty = true;
    // Dirty is set before the request, so hasPendingBindings reports the work until
    // executeBindings clears it.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return mDirty;
  }
}

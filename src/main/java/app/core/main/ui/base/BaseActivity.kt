/*
 * Subclasses supply the layout, the binding variable id and the view model. The view model goes
 * straight into the binding, and this class keeps no field for it. Two helpers show and hide a
 * given progress bar.
 */
package app.core.main.ui.base

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

/**
 * A screen on a data-bound layout: onCreate shows [getLayoutId] through its binding, creates the
 * view model and puts it into the binding's variable [getBindingVariable].
 */
abstract class BaseActivity<V : ViewModel, B : ViewDataBinding> : AppCompatActivity() {
    protected var mDataBinding: B? = null

    abstract fun getBindingVariable(): Int
    abstract fun getLayoutId(): Int
    abstract fun getMvpView(): BaseActivity<*, *>
    abstract fun createViewModel(): V
    abstract fun getNavigator(): BaseView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mDataBinding!!.setVariable(getBindingVariable(), createViewModel())
        // Applies the variable now, so the first frame already shows the view model's values.
        mDataBinding!!.executePendingBindings()
    }

    protected fun showProgressBar(progressBar: ProgressBar) {
        progressBar.visibility = View.VISIBLE
    }

    protected fun hideProgressBar(progressBar: ProgressBar) {
        // GONE rather than INVISIBLE, so the hidden bar frees its layout space.
        progressBar.visibility = View.GONE
    }
}

/*
 * Same setup as the splash base. onCreate inflates layoutId, finds the binding class from type
 * argument B by reflection, binds the root and hands obtainViewModel's result to the binding
 * variable. Subclasses also name the callbacks their steps use and supply a clearState hook. The
 * two progress helpers only toggle a given view's visibility.
 */
package app.store.client.ui.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

/**
 * A screen on a data-bound layout: onCreate shows [layoutId], binds it with the binding class named
 * as [B] (its static `bind(View)`), obtains the view model and puts it into the binding's variable
 * [bindingVariable].
 */
abstract class BaseActivity<V : ViewModel, B : ViewDataBinding> : AppCompatActivity() {
    abstract val bindingVariable: Int
    abstract val layoutId: Int
    abstract val mvpView: BaseActivity<*, *>
    abstract val navigator: ActivityCallbacks
    /**
     * Null until onCreate has bound the layout.
     */
    protected var mDataBinding: B? = null

    abstract fun obtainViewModel(): V
    abstract fun clearState()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        // Needs the subclass to extend BaseActivity directly with concrete type arguments; index 1
        // is B, whose class must have a static bind(View).
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<*>
        @Suppress("UNCHECKED_CAST")
        mDataBinding = bindingClass.getMethod("bind", View::class.java).invoke(null, root) as B
        // obtainViewModel is called here, after binding. The result of setVariable is ignored, so
        // an id the binding refuses goes unnoticed.
        mDataBinding!!.setVariable(bindingVariable, obtainViewModel())
    }

    /** A subclass's own back handling before the screen's: true when it used the press. */
    open fun handleBackPressed(): Boolean = false

    fun showProgressView(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hideProgressView(view: View) {
        // GONE rather than INVISIBLE, so the hidden view takes no layout space.
        view.visibility = View.GONE
    }
}

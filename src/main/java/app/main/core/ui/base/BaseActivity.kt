/*
 * Sets up a data-bound screen in onCreate. It inflates the layout, takes its root view and finds
 * the binding class from the subclass's type arguments. It calls that class's static bind on the
 * root, then creates the view model and sets it as the binding variable. binding and getViewModel
 * stay null until onCreate has run.
 */
package app.main.core.ui.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

/**
 * A screen on a data-bound layout: onCreate shows [getLayoutId], binds it with the binding class
 * named as [B], creates the view model and puts it into the binding's variable [getBindingVariable].
 */
abstract class BaseActivity<V : ViewModel, B : ViewDataBinding> : AppCompatActivity() {
    var binding: B? = null
        private set
    private var currentViewModel: V? = null

    abstract fun getBindingVariable(): Int
    abstract fun getLayoutId(): Int
    abstract fun createViewModel(): V
    abstract fun getCallbacks(): ActivityCallbacks

    fun getViewModel(): V? = currentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        // The content frame's first child is the inflated layout's root, which is what bind
        // expects.
        val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        // Works only when the activity class directly extends BaseActivity with concrete type
        // arguments. Otherwise genericSuperclass is not a ParameterizedType, or index 1 (B) is not
        // a Class, and the casts throw.
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<*>
        @Suppress("UNCHECKED_CAST")
        binding = bindingClass.getMethod("bind", View::class.java).invoke(null, root) as B
        currentViewModel = createViewModel()
        // setVariable's Boolean result is dropped, so a getBindingVariable id that the binding
        // does not know passes silently.
        binding!!.setVariable(getBindingVariable(), currentViewModel)
    }
}

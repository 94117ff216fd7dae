// Stand-in for MVVMHabit's (me.goldze.mvvmhabit, by goldze) BaseActivity, written from the project's calls.
package me.goldze.mvvmhabit.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

/**
 * An activity whose content is a data-binding layout [V] bound to a view model [VM].
 * onCreate: initParam(); binding from initContentView(); viewModel from initViewModel() or, when that
 * returns null, from ViewModelProvider(this) for the VM class named by the subclass; the view model is
 * set as binding variable initVariableId() and observes this activity's lifecycle; then initData() and
 * initViewObservable().
 */
abstract class BaseActivity<V : ViewDataBinding, VM : BaseViewModel<*>> : AppCompatActivity() {
    protected lateinit var binding: V
    protected lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initParam()
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState))
        viewModel = initViewModel() ?: ViewModelProvider(this).get(viewModelClass())
        binding.setVariable(initVariableId(), viewModel)
        binding.lifecycleOwner = this
        lifecycle.addObserver(viewModel)
        initData()
        initViewObservable()
    }

    /** The VM type argument given where a subclass extends BaseActivity<V, VM>. */
    @Suppress("UNCHECKED_CAST")
    private fun viewModelClass(): Class<VM> {
        val type = javaClass.genericSuperclass
        val vm = (type as? ParameterizedType)?.actualTypeArguments?.getOrNull(1)
        return (vm as? Class<*> ?: BaseViewModel::class.java) as Class<VM>
    }

    /** Reads the intent's parameters; runs before the content view is set. */
    open fun initParam() {}

    /** The layout id of the data-binding layout. */
    abstract fun initContentView(savedInstanceState: Bundle?): Int

    /** The BR id of the layout variable that receives the view model. */
    abstract fun initVariableId(): Int

    /** The view model to use, or null to get it from ViewModelProvider(this). */
    open fun initViewModel(): VM? = null

    open fun initData() {}

    open fun initViewObservable() {}
}

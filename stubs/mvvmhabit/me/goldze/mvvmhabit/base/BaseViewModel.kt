// Stand-in for MVVMHabit's (me.goldze.mvvmhabit, by goldze) BaseViewModel, written from the project's calls.
package me.goldze.mvvmhabit.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver

/**
 * An AndroidViewModel that holds its data source [model]. It observes the lifecycle of the
 * BaseActivity that shows it (the hooks of DefaultLifecycleObserver, empty by default).
 */
open class BaseViewModel<M : BaseModel>(application: Application, protected val model: M) :
    AndroidViewModel(application), DefaultLifecycleObserver {

    override fun onCleared() {
        super.onCleared()
        model.onCleared()
    }
}

// Stand-in for MVVMHabit's (me.goldze.mvvmhabit, by goldze) BaseModel, written from the project's calls.
package me.goldze.mvvmhabit.base

/** Base of a view model's data source (MainRepository extends it). */
open class BaseModel {
    /** Called when the owning BaseViewModel is cleared. */
    open fun onCleared() {}
}

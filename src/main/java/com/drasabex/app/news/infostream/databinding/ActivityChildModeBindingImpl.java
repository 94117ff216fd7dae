/*
 * Concrete binding for the activity_child_mode layout. Its constructor uses a static id-to-slot
 * table to map the tree's id-bearing views into a ten-slot array, then passes the slots to the
 * superclass fields. Dirty flags guarded by this object's monitor track whether a rebind is
 * pending. executeBindings clears them without writing to any view, and setDetails only stores the
 * model.
 */
package com.drasabex.app.news.infostream.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drasabex.app.news.infostream.R;

import com.drasabex.app.news.infostream.BR;

public class ActivityChildModeBindingImpl extends ActivityChildModeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root, and slots 1 to 9 receive the views with these ids. The constructor reads
    // each slot back at the same index, so the two must stay in step.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.include_empty, 1);
    sViewsWithIds.put(R.id.view_placeholder, 2);
    sViewsWithIds.put(R.id.titleBar, 3);
    sViewsWithIds.put(R.id.tv_hide, 4);
    sViewsWithIds.put(R.id.ll_title_bar, 5);
    sViewsWithIds.put(R.id.iv_child_small, 6);
    sViewsWithIds.put(R.id.tv_exit_child_mode, 7);
    sViewsWithIds.put(R.id.progress, 8);
    sViewsWithIds.put(R.id.fl_web_view_container, 9);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityChildModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the slot count: the root plus the nine mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityChildModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is wrapped with LayoutEmptyViewBinding.bind when it holds a view. When mapBindings
    // left it empty, null is passed for includeEmpty.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[9]
        , (bindings[1] != null) ? LayoutEmptyViewBinding.bind((android.view.View) bindings[1]) : null
        , (android.widget.ImageView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (com.drasabex.app.news.infostream.ui.view.WebProgress) bindings[8]
        , (com.drasabex.app.news.infostream.ui.view.TitleBar) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root view's tag before setRootTag associates this binding with root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only flag this class sets. Any non-zero value makes hasPendingBindings return
        // true until executeBindings runs.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.details == variableId) {
      setDetails((com.drasabex.app.news.infostream.business.vm.CommonWebVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDetails(@Nullable com.drasabex.app.news.infostream.business.vm.CommonWebVM Details) {
    // Only stores the model; no dirty flag is raised and no rebind is requested.
    this.mDetails = Details;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered (the local field count is 0), so there is never a field change
    // to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * Starts with all bits set; invalidateAll in the constructor then narrows it to 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

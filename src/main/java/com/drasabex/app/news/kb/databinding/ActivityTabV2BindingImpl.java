/*
 * Fills the base class's view fields for the tab layout from a nine-slot bindings array and tracks
 * pending rebinds with a dirty-flag word. mapBindings walks the root and puts each view whose id
 * is a key in sViewsWithIds into the slot the map gives, with slot 0 holding the root. The only
 * variable it accepts is vm, and it stores that variable without writing it to any view, so
 * executeBindings only clears the flags.
 */
package com.drasabex.app.news.kb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTabV2BindingImpl extends ActivityTabV2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to a slot from 1 to 8. Slot 0 is left for the root, which the
        // constructor casts from bindings[0].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363973, 1);
        sViewsWithIds.put(2131361958, 2);
        sViewsWithIds.put(2131361967, 3);
        sViewsWithIds.put(2131361970, 4);
        sViewsWithIds.put(2131361969, 5);
        sViewsWithIds.put(2131363149, 6);
        sViewsWithIds.put(2131362629, 7);
        sViewsWithIds.put(2131363792, 8);
    }

    public ActivityTabV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the size of the bindings array: the root plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTabV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts read the slots out of numeric order (5 before 4), so each cast must stay
        // paired with the slot its id is mapped to above. The 0 after root is the count of
        // observed local fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (com.drasabex.app.news.infostream.ui.view.bottombar.BottomBarLayout) bindings[2]
            , (com.drasabex.app.news.infostream.ui.view.bottombar.BottomBarItem) bindings[3]
            , (com.drasabex.app.news.infostream.ui.view.bottombar.BottomBarItem) bindings[5]
            , (com.drasabex.app.news.infostream.ui.view.bottombar.BottomBarItem) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.drasabex.app.news.kb.CustomNoScrollViewPager) bindings[1]
            );
        // Clearing the root's tag and then calling setRootTag makes the root view lead back to
        // this binding. invalidateAll then schedules the first executeBindings.
        rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set. Since no view reads vm, any nonzero value just keeps
                // hasPendingBindings true until executeBindings runs.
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
        // 2 is the variable id of vm
        if (2 == variableId) {
            // The cast throws ClassCastException if an object that is not a MainVM is passed under
            // this id.
            setVm((com.drasabex.app.news.infostream.business.vm.MainVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.drasabex.app.news.infostream.business.vm.MainVM Vm) {
        // Only stores the model. No dirty bit is set and no rebind is requested here.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags under the same lock that invalidateAll and hasPendingBindings use.
            // Nothing else is bound.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x2, and
     * executeBindings clears it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

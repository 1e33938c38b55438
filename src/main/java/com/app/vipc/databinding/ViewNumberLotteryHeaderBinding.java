/*
 * Holds references to the views of a header layout made of eight EntranceView children and two
 * LinearLayouts, without binding any data to them. The static table maps each view id to a slot in
 * the array that mapBindings fills. The constructor copies those slots into the public fields.
 * There are no variables or expressions, so invalidateAll and executeBindings only set and clear
 * one dirty bit. The inflate overloads and bind check the root tag and lead into the constructor.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.pririrex.www.views.EntranceView;

import com.app.vipc.R;

public class ViewNumberLotteryHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Each value is the slot in the bindings array where mapBindings stores the view with that
        // id. Slot 0 is taken by the root, so the nine ids use slots 1 to 9. Adding a view means
        // adding an entry here, raising the slot count passed to mapBindings and reading the new
        // slot in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.entranceViewTwo, 1);
        sViewsWithIds.put(R.id.entranceViewOne, 2);
        sViewsWithIds.put(R.id.entranceViewThree, 3);
        sViewsWithIds.put(R.id.entranceViewFour, 4);
        sViewsWithIds.put(R.id.ssq_layout, 5);
        sViewsWithIds.put(R.id.entranceView5, 6);
        sViewsWithIds.put(R.id.entranceView6, 7);
        sViewsWithIds.put(R.id.entranceView7, 8);
        sViewsWithIds.put(R.id.entranceView8, 9);
    }

    // views
    public final EntranceView entranceView5;
    public final EntranceView entranceView6;
    public final EntranceView entranceView7;
    public final EntranceView entranceView8;
    public final EntranceView entranceViewFour;
    public final EntranceView entranceViewOne;
    public final EntranceView entranceViewThree;
    public final EntranceView entranceViewTwo;
    private final LinearLayout rootLayout;
    public final LinearLayout ssqLayout;

    private long mDirtyFlags = -1;

    public ViewNumberLotteryHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 10 covers the root at slot 0 plus the nine id slots 1 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Slots are read by the numbers in sViewsWithIds, not in field order. For example,
        // entranceView5 comes from slot 6 because R.id.entranceView5 maps to 6.
        this.entranceView5 = (EntranceView) bindings[6];
        this.entranceView6 = (EntranceView) bindings[7];
        this.entranceView7 = (EntranceView) bindings[8];
        this.entranceView8 = (EntranceView) bindings[9];
        this.entranceViewFour = (EntranceView) bindings[4];
        this.entranceViewOne = (EntranceView) bindings[2];
        this.entranceViewThree = (EntranceView) bindings[3];
        this.entranceViewTwo = (EntranceView) bindings[1];
        // The root LinearLayout has no public field and is reached through getRoot(). Only the
        // root has its tag cleared here.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ssqLayout = (LinearLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag; it just marks a pass as pending for hasPendingBindings.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, so every id is rejected with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, since the superclass was given a count of 0, so field
        // changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no bound expressions, a pass only takes and clears the dirty bits so that
        // hasPendingBindings turns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ViewNumberLotteryHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewNumberLotteryHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                         DataBindingComponent bindingComponent) {
        return (ViewNumberLotteryHeaderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_number_lottery_header, root, attachToRoot, bindingComponent);
    }

    public static ViewNumberLotteryHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewNumberLotteryHeaderBinding inflate(LayoutInflater inflater,
                                                         DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_number_lottery_header, null, false), bindingComponent);
    }

    public static ViewNumberLotteryHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewNumberLotteryHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other tag, including null, throws
        // RuntimeException.
        if (!"layout/view_number_lottery_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewNumberLotteryHeaderBinding(bindingComponent, view);
    }
}

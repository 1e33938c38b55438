/*
 * Binds two RecommendSubItem values into a LinearLayout row whose two FrameLayouts each host an
 * included layout_subscript_checkbox2 binding: info1 feeds the left one and info2 the right. Each
 * setter records a dirty bit and requests a rebind. executeBindings snapshots and clears the bits
 * and hands each item to its child only when that item's bit or the invalidate-all bit is set,
 * then flushes both children on every pass. invalidateAll and hasPendingBindings also reach into
 * the two children, so the row counts as pending while either child is.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.vipc.R;

public class LayoutSubscriptItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots: 0 is the root, 1 and 2 are the FrameLayouts, and 3 and 4
        // are the child bindings included into slots 1 and 2 respectively.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"layout_subscript_checkbox2"},
            new int[] {3},
            new int[] {com.app.vipc.R.layout.layout_subscript_checkbox2});
        sIncludes.setIncludes(2, 
            new String[] {"layout_subscript_checkbox2"},
            new int[] {4},
            new int[] {com.app.vipc.R.layout.layout_subscript_checkbox2});
        sViewsWithIds = null;
    }
    // views
    public final android.widget.FrameLayout leftCheck;
    private final android.widget.LinearLayout mboundView0;
    private final LayoutSubscriptCheckbox2Binding mboundView1;
    private final LayoutSubscriptCheckbox2Binding mboundView2;
    public final android.widget.FrameLayout rightCheck;
    // variables
    private cn.pririrex.www.entities.SubscribeArticlesInfo.RecommendSubItem mInfo2;
    private cn.pririrex.www.entities.SubscribeArticlesInfo.RecommendSubItem mInfo1;

    public LayoutSubscriptItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.leftCheck = (android.widget.FrameLayout) bindings[1];
        this.leftCheck.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LayoutSubscriptCheckbox2Binding) bindings[3];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (LayoutSubscriptCheckbox2Binding) bindings[4];
        setContainedBinding(this.mboundView2);
        this.rightCheck = (android.widget.FrameLayout) bindings[2];
        this.rightCheck.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit 0x4, which both child masks (0x6 and 0x5)
                // include. It then invalidates each child so their own views are rebound too.
                mDirtyFlags = 0x4L;
        }
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked after this binding's own bits, so a change waiting only inside
        // a child still reports true.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Unknown ids return false. Ids 25 and 26 are cast to RecommendSubItem, so a value of another
     * type throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 26 :
                setInfo2((cn.pririrex.www.entities.SubscribeArticlesInfo.RecommendSubItem) variable);
                variableSet= true;
                break;
            case 25 :
                setInfo1((cn.pririrex.www.entities.SubscribeArticlesInfo.RecommendSubItem) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * info2 uses bit 0x1 and id 26, while setInfo1 below uses 0x2 and 25, so the two items are
     * marked independently.
     */
    public void setInfo2(cn.pririrex.www.entities.SubscribeArticlesInfo.RecommendSubItem Info2) {
        this.mInfo2 = Info2;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public cn.pririrex.www.entities.SubscribeArticlesInfo.RecommendSubItem getInfo2() {
        return mInfo2;
    }
    public void setInfo1(cn.pririrex.www.entities.SubscribeArticlesInfo.RecommendSubItem Info1) {
        this.mInfo1 = Info1;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public cn.pririrex.www.entities.SubscribeArticlesInfo.RecommendSubItem getInfo1() {
        return mInfo1;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen together under the lock, so a setter called during
        // this pass leaves its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.pririrex.www.entities.SubscribeArticlesInfo.RecommendSubItem info2 = mInfo2;
        cn.pririrex.www.entities.SubscribeArticlesInfo.RecommendSubItem info1 = mInfo1;
        // Example: after setInfo1 alone the flags are 0x2. Since 0x2 & 0x6 is non-zero, the left
        // child gets info1; since 0x2 & 0x5 is zero, the right child is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setInfo(info1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView2.setInfo(info2);
        }
        // These calls run on every pass, even when no bit was set here, so changes made directly
        // on a child still reach its views.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
    }

    public static LayoutSubscriptItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutSubscriptItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LayoutSubscriptItemBinding) DataBindingUtil.inflate(inflater, R.layout.layout_subscript_item, root, attachToRoot, bindingComponent);
    }

    public static LayoutSubscriptItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutSubscriptItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then routes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.layout_subscript_item, null, false), bindingComponent);
    }

    public static LayoutSubscriptItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutSubscriptItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses any root whose tag is not the layout_subscript_item marker string, throwing
        // RuntimeException.
        if (!"layout/layout_subscript_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutSubscriptItemBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info2
        flag 1 (0x2L): info1
        flag 2 (0x4L): null
    flag mapping end*/
}

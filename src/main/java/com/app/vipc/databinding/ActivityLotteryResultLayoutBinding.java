/*
 * Binds the views of the lottery result layout and passes an AdvertInfo down to an included
 * entrance layout. mapBindings fills a 4-slot array: the root in slot 0, the included
 * lottery_sportery_entrance binding in slot 1, and listView and mask by id in slots 2 and 3.
 * setInfo sets bit 1 and requests a rebind. executeBindings hands the current info to the included
 * binding when bit 1 or the invalidate bit 2 is set, then always executes that binding. No local
 * fields are observed, so onFieldChange always returns false.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.views.PinnedHeaderExpandableListView;

import com.app.vipc.R;

public class ActivityLotteryResultLayoutBinding extends ViewDataBinding {
    /**
     * Slot 0 (the root) hosts the included entrance layout, whose binding is placed in slot 1.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final PinnedHeaderExpandableListView listView;
    public final FrameLayout mask;
    private AdvertInfo mInfo;
    /**
     * Bit 1 means info was set and bit 2 means invalidate everything; -1 marks every bit dirty
     * until the constructor runs.
     */
    private long mDirtyFlags = -1L;
    private final LotterySporteryEntranceBinding lotteryEntrance;
    public final RelativeLayout root;

    static {
        sIncludes.setIncludes(0, new String[]{"lottery_sportery_entrance"}, new int[]{1}, new int[]{R.layout.lottery_sportery_entrance});
        sViewsWithIds.put(R.id.listView, 2);
        sViewsWithIds.put(R.id.mask, 3);
    }

    public ActivityLotteryResultLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields: the included binding is not watched for changes here.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.listView = (PinnedHeaderExpandableListView) bindings[2];
        this.mask = (FrameLayout) bindings[3];
        this.lotteryEntrance = (LotterySporteryEntranceBinding) bindings[1];
        setContainedBinding(this.lotteryEntrance);
        this.root = (RelativeLayout) bindings[0];
        // Inside the constructor the parameter root shadows this field, so this.root is the
        // RelativeLayout, while the bare root below is the View that was passed in.
        this.root.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replacing rather than ORing pending bits is harmless, because mask 3 in
            // executeBindings still includes bit 2.
            this.mDirtyFlags = 2;
        }
        // The entrance binding tracks its own flags, so it is invalidated directly as well.
        this.lotteryEntrance.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Lets a pending change in the included binding alone still report true.
        return this.lotteryEntrance.hasPendingBindings();
    }

    /**
     * Id 24 is the only variable accepted; any other id returns false without touching state.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 24:
                setInfo((AdvertInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setInfo(AdvertInfo Info) {
        this.mInfo = Info;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners on this binding that variable 24 changed; the actual view update
        // waits for the rebind.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public AdvertInfo getInfo() {
        return this.mInfo;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so there is nothing to react to.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are taken and cleared together, so a setInfo during this pass triggers a
            // fresh pass instead of being dropped.
            this.mDirtyFlags = 0;
        }
        AdvertInfo Info = this.mInfo;
        // Mask 3 is bit 1 plus bit 2. Example: after construction the flags are 2, and 2 & 3 = 2,
        // so the entrance receives the info even if it is still null.
        if ((dirtyFlags & 3) != 0) {
            this.lotteryEntrance.setInfo(Info);
        }
        // Executes the child on every pass; it skips its own work when nothing there is dirty.
        executeBindingsOn(this.lotteryEntrance);
    }

    public static ActivityLotteryResultLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLotteryResultLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityLotteryResultLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.activity_lottery_result_layout, root, attachToRoot, bindingComponent);
    }

    public static ActivityLotteryResultLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLotteryResultLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_lottery_result_layout, null, false), bindingComponent);
    }

    public static ActivityLotteryResultLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLotteryResultLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root that carries this layout's tag is accepted; any other view throws.
        if ("layout/activity_lottery_result_layout_0".equals(view.getTag())) {
            return new ActivityLotteryResultLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

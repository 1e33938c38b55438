/*
 * Binds the match-live layout, whose root view is an UltimateRecyclerView and which includes a
 * lottery_sportery_entrance layout. Its one variable, an AdvertInfo, is set through setInfo or
 * through setVariable with id 24. The value is stored and marked dirty, and a later rebind pass
 * forwards it to the private included binding before that child executes. No child fields are
 * observed, so changes come only from setInfo and invalidateAll. Static inflate and bind overloads
 * create the binding after checking the layout tag.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.entities.AdvertInfo;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class FragmentMatchLiveLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final UltimateRecyclerView RecyclerView;
    private long mDirtyFlags;
    private AdvertInfo mInfo;
    private final LotterySporteryEntranceBinding lotteryEntrance;

    static {
        // Two slots: 0 the root recycler view, 1 the included entrance binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"lottery_sportery_entrance"}, new int[]{1}, new int[]{R.layout.lottery_sportery_entrance});
        // Null: nothing beyond slots 0 and 1 is mapped by id.
        sViewsWithIds = null;
    }

    public FragmentMatchLiveLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange below always returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.RecyclerView = (UltimateRecyclerView) bindings[0];
        // The root's layout tag is cleared once bind has accepted the view.
        this.RecyclerView.setTag(null);
        this.lotteryEntrance = (LotterySporteryEntranceBinding) bindings[1];
        // The child binding is private, so its info reaches it only through this binding's pass.
        setContainedBinding(this.lotteryEntrance);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the invalidate-all bit; bit 1 belongs to info.
            this.mDirtyFlags = 2;
        }
        this.lotteryEntrance.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.lotteryEntrance.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 24 is the only accepted variable id and matches the id announced by setInfo; the
            // cast throws ClassCastException for a value that is not an AdvertInfo.
            case 24:
                setInfo((AdvertInfo) variable);
                return true;
            default:
                return false;
        }
    }

    public void setInfo(AdvertInfo Info) {
        // Null is stored as given and forwarded to the child on the next pass.
        this.mInfo = Info;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public AdvertInfo getInfo() {
        return this.mInfo;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AdvertInfo info = this.mInfo;
        // Mask 3 covers both bits. After setInfo alone the flags are 1 and 1 & 3 = 1; after
        // invalidateAll they are 2 and 2 & 3 = 2. Either case forwards the current info.
        if ((dirtyFlags & 3) != 0) {
            this.lotteryEntrance.setInfo(info);
        }
        // Runs the child's bindings after it has received info, so the new value shows in this
        // same pass.
        executeBindingsOn(this.lotteryEntrance);
    }

    public static FragmentMatchLiveLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMatchLiveLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentMatchLiveLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_match_live_layout, root, attachToRoot, bindingComponent);
    }

    public static FragmentMatchLiveLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMatchLiveLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked by bind.
        return bind(inflater.inflate(R.layout.fragment_match_live_layout, null, false), bindingComponent);
    }

    public static FragmentMatchLiveLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMatchLiveLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including none, throws rather than binding the wrong view tree.
        if ("layout/fragment_match_live_layout_0".equals(view.getTag())) {
            return new FragmentMatchLiveLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

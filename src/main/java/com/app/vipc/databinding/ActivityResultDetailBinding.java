/*
 * Binds the views of the result detail layout and forwards an AdvertInfo to an included entrance
 * layout. The constructor maps a 3-slot array with the root in slot 0, the included
 * lottery_sportery_entrance binding in slot 1, and lvListView by id in slot 2, then invalidates
 * everything. setInfo sets bit 1 and schedules a rebind; executeBindings passes the info on when
 * bit 1 or bit 2 is set and always executes the included binding.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.pririrex.www.entities.AdvertInfo;

import com.app.vipc.R;

public class ActivityResultDetailBinding extends ViewDataBinding {
    /**
     * The 3 slots match the count given to mapBindings; slot 0 hosts the included layout, whose
     * binding goes in slot 1.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ListView lvListView;
    private AdvertInfo mInfo;
    /**
     * Bit 1 means info was set and bit 2 means invalidate everything; -1 keeps every bit dirty
     * until the constructor's invalidateAll sets 2.
     */
    private long mDirtyFlags = -1L;
    private final LotterySporteryEntranceBinding lotteryEntrance;
    private final RelativeLayout rootLayout;

    static {
        sIncludes.setIncludes(0, new String[]{"lottery_sportery_entrance"}, new int[]{1}, new int[]{R.layout.lottery_sportery_entrance});
        sViewsWithIds.put(R.id.lvListView, 2);
    }

    public ActivityResultDetailBinding(DataBindingComponent bindingComponent, View root) {
        // No local fields are observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.lvListView = (ListView) bindings[2];
        this.lotteryEntrance = (LotterySporteryEntranceBinding) bindings[1];
        setContainedBinding(this.lotteryEntrance);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root was located by its binding tag, and that tag is cleared once it has been
        // mapped.
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 overwrites a pending bit 1, but mask 3 in executeBindings still picks up
            // the info.
            this.mDirtyFlags = 2;
        }
        // The included binding keeps separate dirty flags and has to be invalidated itself.
        this.lotteryEntrance.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.lotteryEntrance.hasPendingBindings();
    }

    /**
     * Variable id 24 is the only one handled; a wrong type fails the cast, and an unknown id
     * returns false.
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
        // Only the dirty bit is set under the lock; the field write happens before it, outside the
        // lock.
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
            // Clearing the flags in the same locked step as reading them means concurrent setInfo
            // calls start a new pass rather than being swallowed.
            this.mDirtyFlags = 0;
        }
        AdvertInfo Info = this.mInfo;
        // Mask 3 covers both the info bit and the invalidate bit; a null info is passed through
        // unchanged.
        if ((dirtyFlags & 3) != 0) {
            this.lotteryEntrance.setInfo(Info);
        }
        // Always runs; the child decides from its own flags whether anything needs rebinding.
        executeBindingsOn(this.lotteryEntrance);
    }

    public static ActivityResultDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityResultDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityResultDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_result_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityResultDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityResultDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so bind's tag check decides whether the view can be bound.
        return bind(inflater.inflate(R.layout.activity_result_detail, null, false), bindingComponent);
    }

    public static ActivityResultDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityResultDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view without this layout's tag, including one whose tag was already cleared, causes
        // a RuntimeException.
        if ("layout/activity_result_detail_0".equals(view.getTag())) {
            return new ActivityResultDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

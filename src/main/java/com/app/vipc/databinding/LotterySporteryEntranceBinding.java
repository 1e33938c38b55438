/*
 * Binds the lottery_sportery_entrance layout: a LinearLayout root holding an included
 * layout_advert_text binding and two TextViews found by id. The one variable, an AdvertInfo, is
 * stored by setInfo and passed to the included binding during executeBindings, and the child's
 * pending bindings run in the same pass. invalidateAll and hasPendingBindings reach into the child
 * as well, so parent and include refresh and report together.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.entities.AdvertInfo;

import com.app.vipc.R;

public class LotterySporteryEntranceBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four slots in all. The include sits under slot 0, the root, takes slot 1, and
        // inflates layout_advert_text.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"layout_advert_text"},
            new int[] {1},
            new int[] {R.layout.layout_advert_text});
        sViewsWithIds = new android.util.SparseIntArray();
        // bottomOne and bottomTwo are located by id into slots 2 and 3. They carry no expressions,
        // so their tags are left alone.
        sViewsWithIds.put(R.id.bottomOne, 2);
        sViewsWithIds.put(R.id.bottomTwo, 3);
    }
    // views
    public final android.widget.LinearLayout bottomBarRoot;
    public final android.widget.TextView bottomOne;
    public final android.widget.TextView bottomTwo;
    private final LayoutAdvertTextBinding layoutAdvertText;
    // variables
    private AdvertInfo mInfo;
    /**
     * Bit 0x1 marks a new info and 0x2 a full invalidation. The starting value -1 makes the first
     * pass push info to the include.
     */
    private long mDirtyFlags = -1;

    public LotterySporteryEntranceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.bottomBarRoot = (android.widget.LinearLayout) bindings[0];
        this.bottomBarRoot.setTag(null);
        this.bottomOne = (android.widget.TextView) bindings[2];
        this.bottomTwo = (android.widget.TextView) bindings[3];
        this.layoutAdvertText = (LayoutAdvertTextBinding) bindings[1];
        // Registers the include as a child of this binding, so it is managed together with this
        // parent binding.
        setContainedBinding(this.layoutAdvertText);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so a full refresh reaches the advert text's own bindings and
        // not only this root.
        layoutAdvertText.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports true when only the child has work pending, for example after the child was
        // changed directly.
        if (layoutAdvertText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Only id 24 is accepted, and a value that is not an AdvertInfo throws
            // ClassCastException.
            case 24 :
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
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public AdvertInfo getInfo() {
        return mInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdvertInfo info = mInfo;
        // 0x3 covers the info bit and the invalidation bit. After invalidateAll the current info,
        // which may be null, is passed again.
        if ((dirtyFlags & 0x3L) != 0) {
            this.layoutAdvertText.setInfo(info);
        }
        // Runs after setInfo, so the child applies the new info in this same pass instead of
        // waiting for its own scheduled pass.
        executeBindingsOn(layoutAdvertText);
    }
    public static LotterySporteryEntranceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LotterySporteryEntranceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LotterySporteryEntranceBinding>inflate(inflater, R.layout.lottery_sportery_entrance, root, attachToRoot, bindingComponent);
    }
    public static LotterySporteryEntranceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LotterySporteryEntranceBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.lottery_sportery_entrance, null, false), bindingComponent);
    }
    public static LotterySporteryEntranceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LotterySporteryEntranceBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/lottery_sportery_entrance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LotterySporteryEntranceBinding(bindingComponent, view);
    }
}

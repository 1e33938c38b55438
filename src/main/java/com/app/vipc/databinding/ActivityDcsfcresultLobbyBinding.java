/*
 * Binding for a lobby screen that holds a recycler view, a progress bar, a mask and an included
 * entrance layout. The constructor maps the inflated views into fields and marks everything dirty.
 * An AdvertInfo set through setInfo or setVariable is stored and flagged; executeBindings then
 * takes the flags under a lock, passes the info to the included binding and runs that binding too.
 * Static inflate and bind methods build instances, and bind checks the root view's tag first.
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

import cn.pririrex.www.entities.AdvertInfo;

import com.app.vipc.R;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class ActivityDcsfcresultLobbyBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Four binding slots: slot 0 is the root, which includes the entrance layout into slot 1.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"lottery_sportery_entrance"},
            new int[] {1},
            new int[] {R.layout.lottery_sportery_entrance});
        // The progress bar and mask are located by id into slots 2 and 3, matching the casts in
        // the constructor.
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.mask, 3);
    }
    // views
    public final UltimateRecyclerView RecyclerView;
    public final FrameLayout mask;
    public final GoogleProgressBar progressBar;
    private AdvertInfo mInfo;
    private final LotterySporteryEntranceBinding lotterySporteryEntrance;

    /**
     * Bit 0x1 marks a changed info and bit 0x2 marks a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ActivityDcsfcresultLobbyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.RecyclerView = (UltimateRecyclerView) bindings[0];
        this.RecyclerView.setTag(null);
        this.mask = (FrameLayout) bindings[3];
        this.lotterySporteryEntrance = (LotterySporteryEntranceBinding) bindings[1];
        setContainedBinding(this.lotterySporteryEntrance);
        this.progressBar = (GoogleProgressBar) bindings[2];
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed, but 0x2 still falls inside the 0x3
                // mask, so the next pass pushes info to the included binding.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        lotterySporteryEntrance.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (lotterySporteryEntrance.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
                // Id 24 is the only variable this binding accepts; any other id returns false so
                // the caller knows nothing was applied.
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
        // No observable fields are registered, so change reports are always ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setInfo arriving mid-pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdvertInfo info = mInfo;
        // For example, setInfo gives 0x1 and invalidateAll gives 0x2, and either value hits the
        // mask.
        if ((dirtyFlags & 0x3L) != 0) {
            this.lotterySporteryEntrance.setInfo(info);
        }
        // This runs whatever the flags are, so the included binding's own pending changes are
        // applied too.
        executeBindingsOn(lotterySporteryEntrance);
    }

    public static ActivityDcsfcresultLobbyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDcsfcresultLobbyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityDcsfcresultLobbyBinding>inflate(inflater, R.layout.activity_dcsfcresult_lobby, root, attachToRoot, bindingComponent);
    }
    public static ActivityDcsfcresultLobbyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDcsfcresultLobbyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and then handed to bind.
        return bind(inflater.inflate(R.layout.activity_dcsfcresult_lobby, null, false), bindingComponent);
    }
    public static ActivityDcsfcresultLobbyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDcsfcresultLobbyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views not inflated from this layout are rejected, and the exception message includes the
        // tag that was found.
        if (!"layout/activity_dcsfcresult_lobby_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDcsfcresultLobbyBinding(bindingComponent, view);
    }
}

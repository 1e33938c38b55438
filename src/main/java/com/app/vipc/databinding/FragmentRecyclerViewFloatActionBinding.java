/*
 * Binds a layout whose root is a vertical swipe-refresh layout holding a sticky head container, an
 * included live lobby header, a recycler view and a back text view. The header is a nested
 * binding: invalidateAll, hasPendingBindings and executeBindings each pass work on to it, and the
 * changes it reports arrive through onFieldChange as local field 0. A string can be stored through
 * setVariable or setTag, but executeBindings does not read it. A pass only clears the flags and
 * then runs the header's pending bindings.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.ui.VerticalSwipeRefreshLayout;
import com.ixtaro.stickyitemdecoration.StickyHeadContainer;

public class FragmentRecyclerViewFloatActionBinding extends ViewDataBinding {
    /**
     * Sized to 5, the total number of slots mapBindings fills: 0 is the root, 1 the container, 2
     * the header, and 3 and 4 the id-tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Declares that the view in slot 1 includes the header layout, whose binding goes into
        // slot 2.
        sIncludes.setIncludes(1, new String[]{"layout_live_lobby_header"}, new int[]{2}, new int[]{R.layout.layout_live_lobby_header});
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.tv_back, 4);
    }

    private long mDirtyFlags = -1;
    public final LayoutLiveLobbyHeaderBinding header;
    public final RecyclerView recyclerView;
    public final StickyHeadContainer shc;
    public final VerticalSwipeRefreshLayout swipeRefreshLayout;
    public final TextView tvBack;
    private String mTag;

    public FragmentRecyclerViewFloatActionBinding(DataBindingComponent bindingComponent, View root) {
        // There is one observed local field, the header binding, at local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.header = (LayoutLiveLobbyHeaderBinding) bindings[2];
        // Registers the header as a child so its changes reach onFieldChange.
        setContainedBinding(this.header);
        this.recyclerView = (RecyclerView) bindings[3];
        this.shc = (StickyHeadContainer) bindings[1];
        this.shc.setTag(null);
        this.swipeRefreshLayout = (VerticalSwipeRefreshLayout) bindings[0];
        this.swipeRefreshLayout.setTag(null);
        this.tvBack = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x4 marks a full rebind and bit 0x1 marks a header change.
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated too, so the executeBindingsOn call in executeBindings redoes
        // all of its bindings.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, even when this binding's own flags
        // are zero.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only variable id 66 is accepted, and only as a String; a value of another type
            // throws ClassCastException. Any other id returns false, so the caller knows nothing
            // was set.
            case 66 :
                setTag((String) variable);
                return true;
        }

        return false;
    }

    /**
     * Only stores the value: no dirty bit is set and no rebind is requested.
     */
    public void setTag(String Tag) {
        this.mTag = Tag;
    }

    public String getTag() {
        return mTag;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A header change is handled only for fieldId 0. Other field ids return false, so
                // the library treats them as no change.
                return onChangeHeader((LayoutLiveLobbyHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(LayoutLiveLobbyHeaderBinding header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        // ORs in 0x1 so that a pending full rebind (0x4) is kept.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings in this same pass instead of waiting for its own
        // scheduled rebind.
        executeBindingsOn(header);
    }

    @NonNull
    public static FragmentRecyclerViewFloatActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRecyclerViewFloatActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentRecyclerViewFloatActionBinding>inflate(inflater, R.layout.fragment_recycler_view_float_action, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentRecyclerViewFloatActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRecyclerViewFloatActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_recycler_view_float_action, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentRecyclerViewFloatActionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRecyclerViewFloatActionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_recycler_view_float_action_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRecyclerViewFloatActionBinding(bindingComponent, view);
    }
}

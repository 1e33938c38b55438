/*
 * Binds the trend history layout: a vertical swipe-refresh root containing a linear layout that
 * includes a header row, plus a recycler view. It holds one String variable, the issue, set by
 * setIssue or through setVariable with id 35, and forwards it to the included header binding in
 * executeBindings. Setting the issue marks bit 0x1 and schedules a rebind, while invalidateAll
 * marks bit 0x2. Either bit causes the value to be pushed to the header, and the header's own
 * bindings then run in the same pass.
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
import android.widget.LinearLayout;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.ui.VerticalSwipeRefreshLayout;

public class FragmentSsqTrendHistoryBinding extends ViewDataBinding {
    /**
     * Four slots: 0 is the root, 1 the content layout, 2 the included header binding and 3 the
     * recycler view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The content layout in slot 1 includes the header layout, whose binding goes into slot 2.
        sIncludes.setIncludes(1, new String[]{"ssq_trend_history_item_header2"}, new int[]{2}, new int[]{R.layout.ssq_trend_history_item_header2});
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    private long mDirtyFlags = -1;
    private final LinearLayout contentLayout;
    private final SsqTrendHistoryItemHeader2Binding itemHeader;
    public final RecyclerView recyclerView;
    public final VerticalSwipeRefreshLayout swipeRefreshLayout;
    private String mIssue;

    public FragmentSsqTrendHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // No observed local fields. The header is a child binding but its changes are not tracked
        // here, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.itemHeader = (SsqTrendHistoryItemHeader2Binding) bindings[2];
        setContainedBinding(this.itemHeader);
        this.recyclerView = (RecyclerView) bindings[3];
        this.swipeRefreshLayout = (VerticalSwipeRefreshLayout) bindings[0];
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        itemHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 35 :
                // A value that is not a String throws ClassCastException here.
                setIssue((String) variable);
                return true;
        }

        return false;
    }

    public void setIssue(String issue) {
        // The value is stored before the dirty bit is set, so the pass that requestRebind
        // schedules reads the new value.
        this.mIssue = issue;
        synchronized (this) {
            // ORs in 0x1 so that a pending full rebind (0x2) is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Tells any observers of this binding that the issue property changed.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    public String getIssue() {
        return mIssue;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once outside the lock. A later setIssue sets its bit again and queues another pass.
        String issue = mIssue;
        // The mask 0x3 covers both bits. Example: after invalidateAll the flags are 0x2, and 0x2 &
        // 0x3 = 0x2, so the header gets the issue even while it is still null. After setIssue
        // alone the flags are 0x1, and the issue is pushed again.
        if ((dirtyFlags & 0x3L) != 0) {
                this.itemHeader.setIssue(issue);
        }
        // Runs the header's pending bindings now, so the issue just set on it is applied in this
        // pass.
        executeBindingsOn(itemHeader);
    }

    @NonNull
    public static FragmentSsqTrendHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSsqTrendHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentSsqTrendHistoryBinding>inflate(inflater, R.layout.fragment_ssq_trend_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSsqTrendHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSsqTrendHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached and validates through bind, so the inflated root must carry the
        // layout tag.
        return bind(inflater.inflate(R.layout.fragment_ssq_trend_history, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSsqTrendHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSsqTrendHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag fails the check and throws.
        if (!"layout/fragment_ssq_trend_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSsqTrendHistoryBinding(bindingComponent, view);
    }
}

/*
 * Drives a header row that holds two copies of the header-part binding in a TableRow, plus two
 * result TextViews found by id. The single variable, issue, is passed to the first part's title,
 * while the second part is given a fixed string literal. invalidateAll, hasPendingBindings and
 * executeBindings each cascade to both contained bindings, so parent and children refresh
 * together. executeBindings sets the children's titles first and then runs their bindings at once
 * through executeBindingsOn.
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
import android.widget.TableRow;
import android.widget.TextView;

import com.app.vipc.R;

public class SsqTrendHistoryItemHeader2Binding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots in all; slot 1, the TableRow, contains two includes of the header-part
        // layout, which fill slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"ssq_trend_history_header_part", "ssq_trend_history_header_part"},
            new int[] {2, 3},
            new int[] {R.layout.ssq_trend_history_header_part,
                R.layout.ssq_trend_history_header_part});
        // result1 and result2 have ids but no expressions, so they are mapped by id into slots 4
        // and 5 and their tags are not cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.result1, 4);
        sViewsWithIds.put(R.id.result2, 5);
    }
    // views
    public final TextView result1;
    public final TextView result2;
    private final LinearLayout mboundView0;
    private final TableRow mboundView1;
    private final SsqTrendHistoryHeaderPartBinding mboundView11;
    private final SsqTrendHistoryHeaderPartBinding mboundView12;
    // variables
    private String mIssue;

    private long mDirtyFlags = -1L;

    public SsqTrendHistoryItemHeader2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TableRow) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (SsqTrendHistoryHeaderPartBinding) bindings[2];
        // Each include is registered as a contained binding of this one before the first refresh.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (SsqTrendHistoryHeaderPartBinding) bindings[3];
        setContainedBinding(this.mboundView12);
        this.result1 = (TextView) bindings[4];
        this.result2 = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit and also covers issue through the 0x3 mask; the two
            // child bindings are invalidated separately right after.
            mDirtyFlags = 0x2L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding or either included binding still has dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 35 is accepted; any other id returns false, and a non-String value throws
            // ClassCastException.
            case 35 :
                setIssue((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1, notifies property 35 and requests a rebind; the first part's title changes
     * only in executeBindings.
     */
    public void setIssue(String issue) {
        this.mIssue = issue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String issue = mIssue;
        // A new issue or a full refresh rewrites the first part's title, and that child's setTitle
        // marks the child dirty in turn.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView11.setTitle(issue);
        }
        // The second title depends on no variable, so only the full-refresh bit rewrites it; a
        // later setIssue, with flags 0x1, leaves it alone.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView12.setTitle("历史数据");
        }
        // Running the children here, after their setTitle calls, shows the new titles in this same
        // pass instead of waiting for each child's own scheduled rebind.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
    }

    public static SsqTrendHistoryItemHeader2Binding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SsqTrendHistoryItemHeader2Binding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SsqTrendHistoryItemHeader2Binding) DataBindingUtil.inflate(inflater,
                R.layout.ssq_trend_history_item_header2, root, attachToRoot, bindingComponent);
    }

    public static SsqTrendHistoryItemHeader2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SsqTrendHistoryItemHeader2Binding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.ssq_trend_history_item_header2, null, false), bindingComponent);
    }

    public static SsqTrendHistoryItemHeader2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SsqTrendHistoryItemHeader2Binding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string; otherwise bind throws RuntimeException.
        if (!"layout/ssq_trend_history_item_header2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SsqTrendHistoryItemHeader2Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): issue
        flag 1 (0x2L): null
    flag mapping end*/
}

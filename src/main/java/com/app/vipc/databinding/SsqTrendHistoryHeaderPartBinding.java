/*
 * Binds one String, the title, to the text of a TextView inside a LinearLayout root. Callers get
 * an instance from an inflate overload or from bind, then call setTitle or setVariable with id 76.
 * Each setter records a dirty bit in mDirtyFlags and asks for a rebind. executeBindings later
 * copies the title into the TextView only when the title bit or the full-refresh bit is set, and
 * mDirtyFlags is guarded by synchronizing on the instance.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.vipc.R;

public class SsqTrendHistoryHeaderPartBinding extends ViewDataBinding  {

    /**
     * Both are null because this layout has no includes and no id-only views, so mapBindings finds
     * both views through their tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final TextView title;
    private final LinearLayout mboundView0;
    // variables
    private String mTitle;

    /**
     * Bit 0x1 means the title changed and bit 0x2 means full refresh; starting at -1 sets every
     * bit, so the first pass writes every view.
     */
    private long mDirtyFlags = -1L;

    public SsqTrendHistoryHeaderPartBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 2 is the number of tagged views: slot 0 holds the root and slot 1 the text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags were needed only to locate views during mapBindings, so they are cleared once
        // the fields hold the views.
        this.mboundView0.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to write the current title even if setTitle is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing is enough, because the 0x3 mask in executeBindings
            // treats 0x2 as covering the title too.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 76 :
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1, notifies property 76 and schedules a rebind; the TextView itself changes only
     * when executeBindings runs.
     */
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under one lock means a setter racing this pass sets a
            // fresh bit and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;
        // After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the text is written; after
        // setTitle alone, 0x1 & 0x3 = 1 also writes it.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, title);
        }
    }

    /**
     * Overloads with a ViewGroup go through DataBindingUtil.inflate; overloads without one inflate
     * the layout detached and pass it to bind.
     */
    public static SsqTrendHistoryHeaderPartBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SsqTrendHistoryHeaderPartBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SsqTrendHistoryHeaderPartBinding) DataBindingUtil.inflate(inflater,
                R.layout.ssq_trend_history_header_part, root, attachToRoot, bindingComponent);
    }

    public static SsqTrendHistoryHeaderPartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SsqTrendHistoryHeaderPartBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.ssq_trend_history_header_part, null, false), bindingComponent);
    }

    public static SsqTrendHistoryHeaderPartBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SsqTrendHistoryHeaderPartBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string; any other view, including one with no tag,
        // makes bind throw RuntimeException.
        if (!"layout/ssq_trend_history_header_part_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SsqTrendHistoryHeaderPartBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}

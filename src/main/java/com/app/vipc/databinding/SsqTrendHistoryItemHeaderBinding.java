/*
 * Puts one String, text, into the TextView tvIssue inside a FrameLayout root. setText, or
 * setVariable with id 68, stores the value, sets a dirty bit under the instance lock and requests
 * a rebind. executeBindings then takes and clears the bits and writes the text when either the
 * value bit or the full-refresh bit is set. Instances come from the inflate overloads or from bind
 * on an inflated view whose tag matches.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.vipc.R;

public class SsqTrendHistoryItemHeaderBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final TextView tvIssue;
    private final FrameLayout mboundView0;
    // variables
    private String mText;

    /**
     * Bit 0x1 tracks text and bit 0x2 a full refresh; -1 at start keeps every bit set until the
     * first executeBindings clears them.
     */
    private long mDirtyFlags = -1L;

    public SsqTrendHistoryItemHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Both views carry tags, so mapBindings fills its two slots without an id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvIssue = (TextView) bindings[1];
        this.tvIssue.setTag(null);
        setRootTag(root);
        // Makes the first pass write whatever mText holds by the time the rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true only for id 68; a non-String argument fails with ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 68 :
                setText((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The view is not touched here; it changes in the next executeBindings.
     */
    public void setText(String text) {
        this.mText = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    public String getText() {
        return mText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags together under the lock keeps a setter racing this
            // pass from having its bit wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = mText;
        // After setText alone the flags are 0x1, and 0x1 & 0x3 = 1, so tvIssue is rewritten; with
        // 0x0 nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvIssue, text);
        }
    }

    public static SsqTrendHistoryItemHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SsqTrendHistoryItemHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        // This overload lets DataBindingUtil attach the new view to root when attachToRoot is
        // true.
        return (SsqTrendHistoryItemHeaderBinding) DataBindingUtil.inflate(inflater,
                R.layout.ssq_trend_history_item_header, root, attachToRoot, bindingComponent);
    }

    public static SsqTrendHistoryItemHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SsqTrendHistoryItemHeaderBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.ssq_trend_history_item_header, null, false), bindingComponent);
    }

    public static SsqTrendHistoryItemHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SsqTrendHistoryItemHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag string is rejected with a RuntimeException.
        if (!"layout/ssq_trend_history_item_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SsqTrendHistoryItemHeaderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
    flag mapping end*/
}

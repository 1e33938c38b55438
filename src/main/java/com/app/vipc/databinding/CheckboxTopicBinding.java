/*
 * Connects the checkbox_topic layout, whose root is a CheckBox, to one text variable. setText
 * stores the string, sets dirty bit 1 and requests a rebind, and invalidateAll sets bit 2.
 * executeBindings writes the text to the CheckBox when either bit is pending, and the static
 * factories build instances only for a root tagged "layout/checkbox_topic_0".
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
import android.widget.CheckBox;

import com.app.vipc.R;

public class CheckboxTopicBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null: the single view, the root CheckBox at slot 0, is mapped without an id table.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final CheckBox checkBox;
    /**
     * -1 leaves every bit pending until the constructor's invalidateAll sets bit 2.
     */
    private long mDirtyFlags = -1;
    private String mText;

    public CheckboxTopicBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.checkBox = (CheckBox) bindings[0];
        // Clears the root's tag after mapping.
        this.checkBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with bit 2, which executeBindings' mask 3 still matches, so
            // the text is always reapplied.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Only id 68 is accepted; a non-String value fails the cast with a ClassCastException.
        switch (variableId) {
            case 68:
                setText((String) variable);
                return true;
            default:
                return false;
        }
    }

    public void setText(String Text) {
        // Stored before bit 1 is set so the rebind reads the new text.
        this.mText = Text;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    public String getText() {
        return this.mText;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setText during this pass sets bit 1 again for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String text = this.mText;
        // Mask 3 covers bit 1 from setText and bit 2 from invalidateAll; for example, right after
        // construction bit 2 alone is set, so a null mText is passed on to the CheckBox.
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.checkBox, text);
        }
    }

    public static CheckboxTopicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CheckboxTopicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CheckboxTopicBinding) DataBindingUtil.inflate(inflater, R.layout.checkbox_topic, root, attachToRoot, bindingComponent);
    }

    public static CheckboxTopicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CheckboxTopicBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.checkbox_topic, null, false), bindingComponent);
    }

    public static CheckboxTopicBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CheckboxTopicBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root view without this exact tag is rejected with a RuntimeException.
        if ("layout/checkbox_topic_0".equals(view.getTag())) {
            return new CheckboxTopicBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

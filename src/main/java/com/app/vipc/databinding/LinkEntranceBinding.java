/*
 * Maps link_entrance once into fields, so callers get the title TextView directly. Every static
 * factory ends in the constructor, which takes views out of the tree by binding tag and by id and
 * then queues a binding pass. With no variables and no observable fields, that pass has nothing to
 * write and only clears the pending flag.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.vipc.R;

/**
 * Binds one link row of the news list: the caller writes the link title into title and listens
 * for clicks on the root.
 */
public class LinkEntranceBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // title has an id rather than a binding tag, so it is looked up by R.id.title and placed
        // in slot 1.
        sViewsWithIds.put(R.id.title, 1);
    }

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    public final TextView title;

    /**
     * All bits are set at the start, so hasPendingBindings is true from construction until the
     * first pass.
     */
    private long mDirtyFlags = -1;

    public LinkEntranceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // title's tag is left as it is; only the tag of the tag-mapped root is cleared.
        this.title = (TextView) bindings[1];
        // Stores this binding on the root so it can later be fetched from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit this binding uses.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is refused, so setting a value for this layout through setVariable has no
        // effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag is all a pass does here; the title text stays whatever the caller
            // last set.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static LinkEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LinkEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LinkEntranceBinding>inflate(inflater, R.layout.link_entrance, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LinkEntranceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LinkEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the caller must add the returned root to a container itself.
        return bind(inflater.inflate(R.layout.link_entrance, null, false), bindingComponent);
    }

    @NonNull
    public static LinkEntranceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LinkEntranceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a null tag or another layout's tag with a RuntimeException that includes the tag
        // it found.
        if (!"layout/link_entrance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LinkEntranceBinding(bindingComponent, view);
    }
}

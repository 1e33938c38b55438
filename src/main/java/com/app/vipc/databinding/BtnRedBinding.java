/*
 * Data binding for the btn_red layout: three variables, a background drawable, a text color and a
 * string, are applied to the single root Button. Each setter stores its value, sets its dirty bit
 * under the instance lock, notifies observers and requests a rebind; executeBindings then takes
 * and clears the bits and pushes only the values whose own bit or the full-rebind bit is set.
 * setVariable routes the BR ids to those setters.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.app.vipc.BR;
import com.app.vipc.R;

/**
 * Binds the shared button: the root Button btn shows text in color over the background bg.
 * Dirty bits: 1 is bg, 2 is color, 4 is text and 8 is a full rebind.
 */
public class BtnRedBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final Button btn;

    @Nullable
    private Drawable mBg;

    private int mColor;

    @Nullable
    private String mText;

    /**
     * Starts with all bits set; after invalidateAll it holds 8, and setters OR in 1, 2 or 4.
     */
    private long mDirtyFlags = -1;

    public BtnRedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.btn = (Button) bindings[0];
        this.btn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone matches every mask in executeBindings, so all three values are applied
            // again.
            mDirtyFlags = 8L;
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
        switch (variableId) {
            case BR.bg:
                // Each case casts to its setter's type; the value must be a Drawable, an Integer
                // or a String in turn.
                setBg((Drawable) variable);
                return true;
            case BR.color:
                setColor((Integer) variable);
                return true;
            case BR.text:
                setText((String) variable);
                return true;
            default:
                // Ids this layout does not declare are refused with false.
                return false;
        }
    }

    public void setBg(@Nullable Drawable Bg) {
        this.mBg = Bg;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Observers hear of the change right away; the Button itself updates only when the rebind
        // runs.
        notifyPropertyChanged(BR.bg);
        super.requestRebind();
    }

    @Nullable
    public Drawable getBg() {
        return mBg;
    }

    public void setColor(int Color) {
        this.mColor = Color;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.color);
        super.requestRebind();
    }

    public int getColor() {
        return mColor;
    }

    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Nullable
    public String getText() {
        return mText;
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
            mDirtyFlags = 0L;
        }
        Drawable bg = mBg;
        // Fields are read after the flags are cleared; a setter running now marks its bit again
        // and requests its own rebind.
        int color = mColor;
        String text = mText;

        // Mask 9 is bits 1 and 8. Example: after only setColor the flags are 2, so this is skipped
        // and only the color step below runs.
        if ((dirtyFlags & 9L) != 0L) {
            ViewBindingAdapter.setBackground(this.btn, bg);
        }

        // Mask 10 is bits 2 and 8.
        if ((dirtyFlags & 10L) != 0L) {
            this.btn.setTextColor(color);
        }

        // Mask 12 is bits 4 and 8; a null text is passed to the adapter as it is.
        if ((dirtyFlags & 12L) != 0L) {
            TextViewBindingAdapter.setText(this.btn, text);
        }
    }

    @NonNull
    public static BtnRedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BtnRedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BtnRedBinding>inflate(inflater, R.layout.btn_red, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BtnRedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BtnRedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.btn_red, null, false), bindingComponent);
    }

    @NonNull
    public static BtnRedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BtnRedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying btn_red's root tag is accepted; anything else throws.
        if (!"layout/btn_red_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BtnRedBinding(bindingComponent, view);
    }
}

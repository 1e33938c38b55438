/*
 * Binds an issue item view: a text with an optional new-issue icon on its right, a background and
 * text color chosen from the item's position and the list size, and a line beneath tinted with one
 * of two colors. Five setters each store a value, set its bit in the shared mDirtyFlags under the
 * object's lock and schedule a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose inputs changed. The static inflate and bind methods build an
 * instance from the items_trend_issue layout, and the constructor finds the views and forces a
 * first full binding.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.fragments.TrendBaseFragment;

import com.app.vipc.R;

public class ItemsTrendIssueBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Holds the one view found by its id rather than by a binding tag; vLine1 is placed in slot 3
     * of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.v_line1, 3);
    }

    // views
    private final LinearLayout rootLayout;
    public final TextView tvContent;
    public final View vLine1;
    public final View vLine2;
    // variables
    private boolean mIsNew;
    private String mData;
    private int mListSize;
    private int mPosition;
    private boolean mShowRedLine;

    /**
     * 32 is 0x20, a bit contained in every mask executeBindings tests (0x21, 0x22, 0x2c, 0x30), so
     * the next pass rewrites every bound view whatever the variables hold.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns false for an unknown id, leaving all state untouched; a null passed for a boolean or
     * int id throws NullPointerException on unboxing, and a value of the wrong type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 32 :
                setIsNew((boolean) variable);
                break;
            case 13 :
                setData((String) variable);
                break;
            case 38 :
                setListSize((int) variable);
                break;
            case 54 :
                setPosition((int) variable);
                break;
            case 60 :
                setShowRedLine((boolean) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The field is written before its bit is set, so a binding pass that sees bit 0x1 also reads
     * the new value; the other four setters follow the same order with bits 0x2, 0x4, 0x8 and
     * 0x10.
     */
    public void setIsNew(boolean IsNew) {
        this.mIsNew = IsNew;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public boolean getIsNew() {
        return this.mIsNew;
    }

    public void setData(String Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public String getData() {
        return this.mData;
    }

    public void setListSize(int ListSize) {
        this.mListSize = ListSize;
        synchronized(this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    public int getListSize() {
        return this.mListSize;
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    public int getPosition() {
        return this.mPosition;
    }

    public void setShowRedLine(boolean ShowRedLine) {
        this.mShowRedLine = ShowRedLine;
        synchronized(this) {
            mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public boolean getShowRedLine() {
        return this.mShowRedLine;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step, so a setter called during this pass
        // marks its bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNew = mIsNew;
        Drawable newIssueDrawable = null;
        String data = mData;
        int listSize = mListSize;
        int position = mPosition;
        boolean showRedLine = mShowRedLine;
        int lineColor = 0;

        // Runs when isNew changed or a full rebind was requested; true loads the new_issue
        // drawable for tvContent, false leaves it null so the right-hand icon is removed.
        if ((dirtyFlags & 0x21L) != 0) {
                if ((dirtyFlags & 0x21L) != 0) {
                    if(isNew) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if(isNew) {
                        newIssueDrawable = getDrawableFromResource(tvContent, R.drawable.new_issue);
                }
                else {
                        newIssueDrawable = null;
                }
        }
        // showRedLine picks textNewRed2, otherwise newDivider5; the resolved color int is used
        // below as the background of vLine2.
        if ((dirtyFlags & 0x30L) != 0) {
                if ((dirtyFlags & 0x30L) != 0) {
                    if(showRedLine) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if(showRedLine) {
                        lineColor = getColorFromResource(vLine2, R.color.textNewRed2);
                }
                else {
                        lineColor = getColorFromResource(vLine2, R.color.newDivider5);
                }
        }
        // 0x2c covers position (0x8), listSize (0x4) and the full-rebind bit. For example,
        // setPosition(3) alone sets 0x8: 0x8 & 0x2c is non-zero so background and text color are
        // recomputed, while 0x8 & 0x21 and 0x8 & 0x22 are zero so the icon and text are left as
        // they are.
        if ((dirtyFlags & 0x2cL) != 0) {

            TrendBaseFragment.setIssueBackground(rootLayout, position, listSize);
            TrendBaseFragment.setIssueTextColor(this.tvContent, position, listSize);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            TextViewBindingAdapter.setDrawableRight(this.tvContent, newIssueDrawable);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Reached when data changed or on a full rebind; data may be null and is passed on
            // unchanged.
            TextViewBindingAdapter.setText(this.tvContent, data);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The color int is wrapped in a drawable because setBackground takes a Drawable.
            ViewBindingAdapter.setBackground(this.vLine2, Converters.convertColorToDrawable(lineColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ItemsTrendIssueBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots are filled: root layout at 0, tvContent at 1, vLine2 at 2, and vLine1 at 3
        // through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvContent = (TextView) bindings[1];
        this.tvContent.setTag(null);
        // vLine1 keeps its tag, as it is found by id and no binding ever writes to it.
        this.vLine1 = (View) bindings[3];
        this.vLine2 = (View) bindings[2];
        this.vLine2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-rebind bit so the first pass binds
        // every view.
        invalidateAll();
    }

    public static ItemsTrendIssueBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemsTrendIssueBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemsTrendIssueBinding>inflate(inflater, R.layout.items_trend_issue, root, attachToRoot, bindingComponent);
    }
    public static ItemsTrendIssueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemsTrendIssueBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and not attached, then checks the root's tag in bind.
        return bind(inflater.inflate(R.layout.items_trend_issue, null, false), bindingComponent);
    }
    public static ItemsTrendIssueBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemsTrendIssueBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout's marker tag; any other view, including one from a
        // different layout, makes this throw instead of binding the wrong views.
        if (!"layout/items_trend_issue_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemsTrendIssueBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): isNew
        flag 1 (0x2L): data
        flag 2 (0x4L): listSize
        flag 3 (0x8L): position
        flag 4 (0x10L): showRedLine
        flag 5 (0x20L): null
        flag 6 (0x40L): isNew ? R.drawable.new_issue : null (false)
        flag 7 (0x80L): isNew ? R.drawable.new_issue : null (true)
        flag 8 (0x100L): showRedLine ? R.color.textNewRed2 : R.color.newDivider5 (false)
        flag 9 (0x200L): showRedLine ? R.color.textNewRed2 : R.color.newDivider5 (true)
    flag mapping end*/
}

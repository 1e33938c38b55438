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

/**
 * Binds one row of five text cells. A null text shows "--", while an empty string is shown as it
 * is. Cell 1 takes its color from text1Red, and cells 2 to 5 share the color from textRed.
 */
public class CircleSheetRankRowBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout rootLayout;
    private final TextView text1View;
    private final TextView text2View;
    private final TextView text3View;
    private final TextView text4View;
    private final TextView text5View;
    // variables
    private String mText1;
    private boolean mText1Red;
    private String mText2;
    private String mText3;
    private String mText4;
    private String mText5;
    private boolean mTextRed;

    // runtime variable
    private long mDirtyFlags = -1;
    /**
     * The six views sit at binding slots 0 to 5, with the root at 0. Clearing each tag after
     * mapping leaves the views free for other uses of setTag. Construction ends with
     * invalidateAll, so the first pass writes every cell.
     */
    public CircleSheetRankRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.text1View = (TextView) bindings[1];
        this.text1View.setTag(null);
        this.text2View = (TextView) bindings[2];
        this.text2View.setTag(null);
        this.text3View = (TextView) bindings[3];
        this.text3View.setTag(null);
        this.text4View = (TextView) bindings[4];
        this.text4View.setTag(null);
        this.text5View = (TextView) bindings[5];
        this.text5View.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 means "everything". Every mask tested in executeBindings includes it,
                // so a full pass rewrites all five texts and both colors. This replaces any bits
                // pending for single variables.
                mDirtyFlags = 0x80L;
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

    /**
     * The ids 69 to 75 are the same ids each setter passes to notifyPropertyChanged. A null or
     * non-Boolean value for 70 or 75 throws during the cast or unboxing. A wrong type for the
     * String ids throws ClassCastException. Unknown ids return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 69 :
                setText1((String) variable);
                break;
            case 70 :
                setText1Red((Boolean) variable);
                break;
            case 71 :
                setText2((String) variable);
                break;
            case 72 :
                setText3((String) variable);
                break;
            case 73 :
                setText4((String) variable);
                break;
            case 74 :
                setText5((String) variable);
                break;
            case 75 :
                setTextRed((Boolean) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Each setter stores its value first and then sets its own dirty bit under the lock. Bits are
     * text2 0x1, text3 0x2, text1 0x4, text4 0x8, text1Red 0x10, text5 0x20 and textRed 0x40. A
     * rebind after one setter rewrites only the views tied to that bit.
     */
    public void setText2(String Text2) {
        this.mText2 = Text2;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    public String getText2() {
        return mText2;
    }
    public void setText3(String Text3) {
        this.mText3 = Text3;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public String getText3() {
        return mText3;
    }
    public void setText1(String Text1) {
        this.mText1 = Text1;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    public String getText1() {
        return mText1;
    }
    public void setText4(String Text4) {
        this.mText4 = Text4;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    public String getText4() {
        return mText4;
    }
    public void setText1Red(boolean Text1Red) {
        this.mText1Red = Text1Red;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public boolean getText1Red() {
        return mText1Red;
    }
    public void setText5(String Text5) {
        this.mText5 = Text5;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    public String getText5() {
        return mText5;
    }
    public void setTextRed(boolean TextRed) {
        this.mTextRed = TextRed;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    public boolean getTextRed() {
        return mTextRed;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The pass copies and clears the dirty bits under the lock before reading any field. A setter
     * that runs during the pass sets its bit again, so its change is picked up by the next pass
     * and not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text2 = mText2;
        String text3 = mText3;
        String text1 = mText1;
        int textRedColor = 0;
        String text4 = mText4;
        boolean text1Red = mText1Red;
        boolean text2Null = false;
        int text1RedColor = 0;
        boolean textRed = mTextRed;
        String text5 = mText5;
        boolean text1Null = false;
        boolean text4Null = false;
        boolean text3Null = false;
        boolean text5Null = false;
        String text5Display = null;
        String text1Display = null;
        String text4Display = null;
        String text2Display = null;
        String text3Display = null;

        // Each block runs when its own bit or 0x80 is set. For example, mask 0x81 is text2 (0x1)
        // or "everything" (0x80).
        if ((dirtyFlags & 0x81L) != 0) {
                // read text2 == null
                text2Null = text2 == null;
                if((dirtyFlags & 0x81L) != 0) {
                    if(text2Null) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
        }
        if ((dirtyFlags & 0x82L) != 0) {
                // read text3 == null
                text3Null = text3 == null;
                if((dirtyFlags & 0x82L) != 0) {
                    if(text3Null) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
        }
        if ((dirtyFlags & 0x84L) != 0) {
                // read text1 == null
                text1Null = text1 == null;
                if((dirtyFlags & 0x84L) != 0) {
                    if(text1Null) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }
        if ((dirtyFlags & 0x88L) != 0) {
                // read text4 == null
                text4Null = text4 == null;
                if((dirtyFlags & 0x88L) != 0) {
                    if(text4Null) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
        }
        if ((dirtyFlags & 0x90L) != 0) {

                if((dirtyFlags & 0x90L) != 0) {
                    if(text1Red) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read text1Red ? 0xFFFF5050 : 0xFF999999
                    text1RedColor = ((text1Red) ? (0xFFFF5050) : (0xFF999999));
        }
        if ((dirtyFlags & 0xa0L) != 0) {
                // read text5 == null
                text5Null = text5 == null;
                if((dirtyFlags & 0xa0L) != 0) {
                    if(text5Null) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
        }
        if ((dirtyFlags & 0xc0L) != 0) {

                if((dirtyFlags & 0xc0L) != 0) {
                    if(textRed) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read textRed ? 0xFFFF5050 : 0xFF999999
                    textRedColor = ((textRed) ? (0xFFFF5050) : (0xFF999999));
        }

        // Only null is replaced by "--", so "" still clears the cell.
        if ((dirtyFlags & 0xa0L) != 0) {
            if (text5Null) {
                // read text5 == null ? "--" : text5
                text5Display = "--";
            }
            else {
                // read text5 == null ? "--" : text5
                text5Display = text5;
            }
        }
        if ((dirtyFlags & 0x84L) != 0) {
            if (text1Null) {
                // read text1 == null ? "--" : text1
                text1Display = "--";
            }
            else {
                // read text1 == null ? "--" : text1
                text1Display = text1;
            }
        }
        if ((dirtyFlags & 0x88L) != 0) {
            if (text4Null) {
                // read text4 == null ? "--" : text4
                text4Display = "--";
            }
            else {
                // read text4 == null ? "--" : text4
                text4Display = text4;
            }
        }
        if ((dirtyFlags & 0x82L) != 0) {
            if (text3Null) {
                // read text3 == null ? "--" : text3
                text3Display = "--";
            }
            else {
                // read text3 == null ? "--" : text3
                text3Display = text3;
            }
        }
        if ((dirtyFlags & 0x81L) != 0) {
            if (text2Null) {
                // read text2 == null ? "--" : text2
                text2Display = "--";
            }
            else {
                // read text2 == null ? "--" : text2
                text2Display = text2;
            }
        }

        if ((dirtyFlags & 0x84L) != 0) {
                TextViewBindingAdapter.setText(this.text1View, text1Display);
        }
        if ((dirtyFlags & 0x90L) != 0) {
                this.text1View.setTextColor(text1RedColor);
        }
        if ((dirtyFlags & 0x81L) != 0) {
                TextViewBindingAdapter.setText(this.text2View, text2Display);
        }
        // One flag colors four cells. Changing textRed repaints cells 2 to 5 together and never
        // touches cell 1.
        if ((dirtyFlags & 0xc0L) != 0) {
                this.text2View.setTextColor(textRedColor);
                this.text3View.setTextColor(textRedColor);
                this.text4View.setTextColor(textRedColor);
                this.text5View.setTextColor(textRedColor);
        }
        if ((dirtyFlags & 0x82L) != 0) {
                TextViewBindingAdapter.setText(this.text3View, text3Display);
        }
        if ((dirtyFlags & 0x88L) != 0) {
                TextViewBindingAdapter.setText(this.text4View, text4Display);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
                TextViewBindingAdapter.setText(this.text5View, text5Display);
        }
    }

    /**
     * Inflates the view hierarchy rooted at root. The root's children will be added
     * to the given parent. The inflated View hierarchy will be returned and can be
     * manipulated like any view.
     */
    public static CircleSheetRankRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
    * Inflates the view hierarchy rooted at root. The root's children will be added
     * to the given parent. The inflated View hierarchy will be returned and can be
     * manipulated like any view. The given component will be merged into the bindings.
     */
    public static CircleSheetRankRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CircleSheetRankRowBinding) DataBindingUtil.inflate(inflater, R.layout.circle_sheet_rank_row, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates a view hierarchy from the specified <code>layoutInflater</code> and
     * binds it using the default {@link DataBindingComponent}.
     */
    public static CircleSheetRankRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates a view hierarchy from the specified <code>layoutInflater</code> and
     * binds it using the given {@link DataBindingComponent}.
     */
    public static CircleSheetRankRowBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.circle_sheet_rank_row, null, false), bindingComponent);
    }

    /**
     * Binds the {@code Bindable} variables of this layout to the existing subViews in
     * the given view hierarchy. A new binding will be created and returned regardless
     * of whether the {@code Bindable} variables change. If you don't desire a new
     * binding object, rebind the existing bound object instead.
     */
    public static CircleSheetRankRowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds the {@code Bindable} variables of this layout to the existing subViews in
     * the given view hierarchy. This method allows a {@link DataBindingComponent} to be
     * specified. A new binding will be created and returned regardless of whether the
     * {@code Bindable} variables change. If you don't desire a new binding object,
     * rebind the existing bound object instead.
     */
    public static CircleSheetRankRowBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. A view without a tag or with a different tag
        // throws, so a wrong layout cannot be bound.
        if (!"layout/circle_sheet_rank_row_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleSheetRankRowBinding(bindingComponent, view);
    }
}

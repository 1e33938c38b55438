/*
 * Fills one row of five TextViews from a TrendEntity, a row position and a size. Each of the three
 * setters sets its own dirty bit (pos 0x1, size 0x2, info 0x4) and requests a rebind.
 * executeBindings reads those bits to decide which derived values to compute and which views to
 * rewrite. The position picks the background colour of all five cells, size is stored as the first
 * cell's tag, and the entity supplies the distance, area ratio and parity ratio text, along with
 * inputs to two static helpers in SsqTrendResultAdapter.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.adapters.SsqTrendResultAdapter;
import cn.pririrex.www.entities.TrendSsqInfo;

import com.app.vipc.R;

public class SsqTrendResultItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final TextView result1;
    public final TextView result2;
    public final TextView result3;
    public final TextView result4;
    public final TextView result5;
    private final LinearLayout mboundView0;
    // variables
    private int mPos;
    private int mSize;
    private TrendSsqInfo.TrendEntity mInfo;

    /**
     * Starts with every bit set so the first pass runs every branch; invalidateAll later narrows
     * it to the full-refresh bit 0x8.
     */
    private long mDirtyFlags = -1L;

    public SsqTrendResultItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six tagged views: the LinearLayout root in slot 0 and result1 to result5 in slots 1 to
        // 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.result1 = (TextView) bindings[1];
        this.result1.setTag(null);
        this.result2 = (TextView) bindings[2];
        this.result2.setTag(null);
        this.result3 = (TextView) bindings[3];
        this.result3.setTag(null);
        this.result4 = (TextView) bindings[4];
        this.result4.setTag(null);
        this.result5 = (TextView) bindings[5];
        this.result5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone is enough, because every mask tested in executeBindings (0x9, 0xa, 0xc,
            // 0xd) includes it.
            mDirtyFlags = 0x8L;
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
            case 51 :
                // Ids 51 and 61 unbox an Integer, so a null or non-Integer value throws; a wrong
                // type for id 24 throws ClassCastException.
                setPos((Integer) variable);
                break;
            case 61 :
                setSize((Integer) variable);
                break;
            case 24 :
                setInfo((TrendSsqInfo.TrendEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPos(int pos) {
        this.mPos = pos;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public int getPos() {
        return mPos;
    }
    public void setSize(int size) {
        this.mSize = size;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public int getSize() {
        return mSize;
    }
    /**
     * info may be null; executeBindings then uses a distance of 0 and null ratio strings.
     */
    public void setInfo(TrendSsqInfo.TrendEntity info) {
        this.mInfo = info;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public TrendSsqInfo.TrendEntity getInfo() {
        return mInfo;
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
        // The fields are read after the flags were cleared, so a setter running now sets a new bit
        // and a later pass catches up.
        int pos = mPos;
        int size = mSize;
        TrendSsqInfo.TrendEntity info = mInfo;
        String infoAreaRatio = null;
        boolean posIsEven = false;
        int infoDistance = 0;
        String infoParityRatio = null;
        String stringValueOfInfoDistance = null;
        int posBackgroundColor = 0;

        // 0xd covers pos, info and full refresh; the inner 0x9 test narrows this to pos or full
        // refresh, since only those affect the colour.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                // read pos % 2 == 0
                posIsEven = (pos) % 2 == 0;
                if((dirtyFlags & 0x9L) != 0) {
                    if(posIsEven) {
                            dirtyFlags |= 0x20L;
                    } else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // even rows white, odd rows light grey
                posBackgroundColor = (posIsEven) ? 0xffffffff : 0xfffafafa;
            }
        }
        // Runs when info changes or on full refresh; with info null the three values keep their
        // defaults, so the distance text is "0" and both ratios are null.
        if ((dirtyFlags & 0xcL) != 0) {

                if (info != null) {
                    // read info.getAreaRatio()
                    infoAreaRatio = info.getAreaRatio();
                    // read info.getParityRatio()
                    infoParityRatio = info.getParityRatio();
                    // read info.getDistance()
                    infoDistance = info.getDistance();
                }


                // read String.valueOf(info.getDistance())
                stringValueOfInfoDistance = String.valueOf(infoDistance);
        }

        // For example, pos 3 gives 3 % 2 = 1, which is odd, so all five cells get 0xfffafafa,
        // while pos 4 gives 0xffffffff; a negative odd pos gives -1 and is also odd.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBackground(this.result1, Converters.convertColorToDrawable(posBackgroundColor));
            ViewBindingAdapter.setBackground(this.result2, Converters.convertColorToDrawable(posBackgroundColor));
            ViewBindingAdapter.setBackground(this.result3, Converters.convertColorToDrawable(posBackgroundColor));
            ViewBindingAdapter.setBackground(this.result4, Converters.convertColorToDrawable(posBackgroundColor));
            ViewBindingAdapter.setBackground(this.result5, Converters.convertColorToDrawable(posBackgroundColor));
        }
        // 0xa means size changed or a full refresh; size is boxed and stored as result1's tag.
        if ((dirtyFlags & 0xaL) != 0) {
            this.result1.setTag(Integer.valueOf(size));
        }
        // setIssues takes both info and pos, so it reruns when either bit, or the full-refresh
        // bit, is set.
        if ((dirtyFlags & 0xdL) != 0) {
            SsqTrendResultAdapter.setIssues(this.result1, info, pos);
        }
        // These outputs depend only on info, so a change to pos or size alone leaves these four
        // cells untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            SsqTrendResultAdapter.setResultColor(this.result2, info);
            TextViewBindingAdapter.setText(this.result3, stringValueOfInfoDistance);
            TextViewBindingAdapter.setText(this.result4, infoAreaRatio);
            TextViewBindingAdapter.setText(this.result5, infoParityRatio);
        }
    }

    /**
     * Overloads with a ViewGroup go through DataBindingUtil.inflate; the others inflate detached
     * and pass the view to bind.
     */
    public static SsqTrendResultItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SsqTrendResultItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (SsqTrendResultItemBinding) DataBindingUtil.inflate(inflater, R.layout.ssq_trend_result_item, root,
                attachToRoot, bindingComponent);
    }

    public static SsqTrendResultItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SsqTrendResultItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.ssq_trend_result_item, null, false), bindingComponent);
    }

    public static SsqTrendResultItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SsqTrendResultItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // bind requires this layout's tag on the root and throws RuntimeException otherwise.
        if (!"layout/ssq_trend_result_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SsqTrendResultItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): pos
        flag 1 (0x2L): size
        flag 2 (0x4L): info
        flag 3 (0x8L): null
        flag 4 (0x10L): (pos) % 2 == 0 is false
        flag 5 (0x20L): (pos) % 2 == 0 is true
    flag mapping end*/
}

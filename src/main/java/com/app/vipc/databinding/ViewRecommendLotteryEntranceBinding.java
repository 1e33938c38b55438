/*
 * Binds the lottery-entrance layout purely as a view holder: eleven id-bearing views plus the root
 * are mapped into fields, with no data variables and no observed fields. Its single dirty bit is
 * set by invalidateAll and cleared by executeBindings without any view being written, so the
 * binding serves only for typed access to the views. Instances come from the inflate overloads or
 * from bind on a view still tagged with this layout's root marker.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.vipc.R;

public class ViewRecommendLotteryEntranceBinding extends ViewDataBinding {
    public final TextView btn;
    public final TextView btn2;
    public final TextView btn3;
    public final TextView btn4;
    public final ImageView image;
    public final ImageView image2;
    public final LinearLayout layoutLinear;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final RelativeLayout one;
    public final TextView titleText;
    public final TextView titleText2;
    public final RelativeLayout two;

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no includes. Every non-root view is found by id and placed in slots 1 to 11,
        // with slot 0 for the root, giving the twelve slots requested in the constructor.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.app.vipc.R.id.one, 1);
        sViewsWithIds.put(com.app.vipc.R.id.image, 2);
        sViewsWithIds.put(com.app.vipc.R.id.titleText, 3);
        sViewsWithIds.put(com.app.vipc.R.id.two, 4);
        sViewsWithIds.put(com.app.vipc.R.id.image2, 5);
        sViewsWithIds.put(com.app.vipc.R.id.titleText2, 6);
        sViewsWithIds.put(com.app.vipc.R.id.layout_linear, 7);
        sViewsWithIds.put(com.app.vipc.R.id.btn, 8);
        sViewsWithIds.put(com.app.vipc.R.id.btn2, 9);
        sViewsWithIds.put(com.app.vipc.R.id.btn3, 10);
        sViewsWithIds.put(com.app.vipc.R.id.btn4, 11);
    }

    public ViewRecommendLotteryEntranceBinding(DataBindingComponent bindingComponent, View root) {
        // There are zero observed local fields, which is why onFieldChange has no case to handle.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btn = (TextView) bindings[8];
        this.btn2 = (TextView) bindings[9];
        this.btn3 = (TextView) bindings[10];
        this.btn4 = (TextView) bindings[11];
        this.image = (ImageView) bindings[2];
        this.image2 = (ImageView) bindings[5];
        this.layoutLinear = (LinearLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // This clears the root's layout marker, so calling bind on the same view again fails the
        // tag check and throws.
        this.mboundView0.setTag(null);
        this.one = (RelativeLayout) bindings[1];
        this.titleText = (TextView) bindings[3];
        this.titleText2 = (TextView) bindings[6];
        this.two = (RelativeLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough to mark the binding stale, because there are no expressions to
            // track individually.
            this.mDirtyFlags = 1;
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

    /**
     * This layout declares no variables, so every id is rejected.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // This only resets the flag; with nothing bound, hasPendingBindings returns false once
        // this has run.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ViewRecommendLotteryEntranceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewRecommendLotteryEntranceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ViewRecommendLotteryEntranceBinding) DataBindingUtil.inflate(inflater, R.layout.view_recommend_lottery_entrance, root, attachToRoot, bindingComponent);
    }

    public static ViewRecommendLotteryEntranceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewRecommendLotteryEntranceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_recommend_lottery_entrance, null, false), bindingComponent);
    }

    public static ViewRecommendLotteryEntranceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewRecommendLotteryEntranceBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal this layout's root marker exactly; otherwise the RuntimeException
        // reports the tag found, which is null for a view already bound here.
        if ("layout/view_recommend_lottery_entrance_0".equals(view.getTag())) {
            return new ViewRecommendLotteryEntranceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

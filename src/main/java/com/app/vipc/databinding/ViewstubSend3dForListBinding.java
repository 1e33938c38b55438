/*
 * Binds a layout made of a text view and three included child layouts to five variables, and
 * pushes their values into those children. Each setter stores its value, sets one bit in the
 * shared mDirtyFlags mask, notifies listeners and requests a rebind. executeBindings later takes
 * and clears the mask under a lock, then updates only the children whose bits are set. Bit 256
 * means a full refresh: invalidateAll sets it, and the constructor calls invalidateAll, so the
 * first pass also sets the fixed titles and types of the two same-layout children. Instances come
 * from the static inflate or bind methods, which check the root view's tag first.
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

import cn.pririrex.www.entities.CircleBasePostItemInfo;

import com.app.vipc.R;

public class ViewstubSend3dForListBinding extends ViewDataBinding {
    /**
     * Records the three layouts included under root slot 0 and puts their bindings in array slots
     * 2, 3 and 4; sViewsWithIds is null because no view is mapped by id alone.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Item3dZ3Z6Binding JianHaoLayout;
    public final Item3dZ3Z6Binding ShaHaoLayout;
    public final ItemLotteryResultBinding lotteryResult;
    private CircleBasePostItemInfo.Digit3.Bonus mBonus;
    /**
     * Bit meanings: 1, 2 and 4 are child-binding changes set through onFieldChange; 8 bonus, 16
     * redText, 32 info, 64 isHide, 128 issueInfo; 256 full refresh. Every read and write happens
     * inside synchronized (this).
     */
    private long mDirtyFlags;
    private CircleBasePostItemInfo.Digit3.ZH mInfo;
    private boolean mIsHide;
    private String mIssueInfo;
    private String mRedText;
    private final TextView mboundView1;
    public final LinearLayout send3DRoot;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(5);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"item_3d_z3_z6", "item_3d_z3_z6", "item_lottery_result"}, new int[]{2, 3, 4}, new int[]{R.layout.item_3d_z3_z6, R.layout.item_3d_z3_z6, R.layout.item_lottery_result});
        sViewsWithIds = null;
    }

    public ViewstubSend3dForListBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the count of observed local fields, matching localFieldId cases 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3);
        // All bits are set here until invalidateAll replaces the mask with 256 at the end of the
        // constructor.
        this.mDirtyFlags = -1;
        // Fills five slots from the view tree: 0 the root LinearLayout, 1 the TextView, and 2 to 4
        // the included child bindings.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.JianHaoLayout = (Item3dZ3Z6Binding) bindings[2];
        // Links the child to this binding, so its pending work is run by the executeBindingsOn
        // calls at the end of executeBindings.
        setContainedBinding(this.JianHaoLayout);
        this.ShaHaoLayout = (Item3dZ3Z6Binding) bindings[3];
        setContainedBinding(this.ShaHaoLayout);
        this.lotteryResult = (ItemLotteryResultBinding) bindings[4];
        setContainedBinding(this.lotteryResult);
        this.mboundView1 = (TextView) bindings[1];
        // Clears the tag that mapBindings used to find this view, so it is left with no tag.
        this.mboundView1.setTag(null);
        this.send3DRoot = (LinearLayout) bindings[0];
        this.send3DRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 256 rather than OR-ing it in, which drops any single-variable bits; the full-refresh
     * tests in executeBindings cover them anyway. The three children are invalidated too.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256;
        }
        this.JianHaoLayout.invalidateAll();
        this.ShaHaoLayout.invalidateAll();
        this.lotteryResult.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this mask is non-zero, or if any of the three children still has work
     * pending.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.JianHaoLayout.hasPendingBindings() || this.ShaHaoLayout.hasPendingBindings() || this.lotteryResult.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Maps variable ids to setters: 3 bonus, 24 info, 28 isHide, 36 issueInfo, 56 redText. Any
     * other id returns false. Case 28 unboxes, so a null value throws NullPointerException.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 3:
                setBonus((CircleBasePostItemInfo.Digit3.Bonus) variable);
                return true;
            case 24:
                setInfo((CircleBasePostItemInfo.Digit3.ZH) variable);
                return true;
            case 28:
                setIsHide(((Boolean) variable).booleanValue());
                return true;
            case 36:
                setIssueInfo((String) variable);
                return true;
            case 56:
                setRedText((String) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Setters store the value before marking it dirty. Several calls before one rebind collapse
     * into a single pass that uses the last value stored.
     */
    public void setBonus(CircleBasePostItemInfo.Digit3.Bonus Bonus) {
        this.mBonus = Bonus;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public CircleBasePostItemInfo.Digit3.Bonus getBonus() {
        return this.mBonus;
    }

    public void setRedText(String RedText) {
        this.mRedText = RedText;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    public String getRedText() {
        return this.mRedText;
    }

    public void setInfo(CircleBasePostItemInfo.Digit3.ZH Info) {
        this.mInfo = Info;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public CircleBasePostItemInfo.Digit3.ZH getInfo() {
        return this.mInfo;
    }

    public void setIsHide(boolean IsHide) {
        this.mIsHide = IsHide;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public boolean getIsHide() {
        return this.mIsHide;
    }

    public void setIssueInfo(String IssueInfo) {
        this.mIssueInfo = IssueInfo;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public String getIssueInfo() {
        return this.mIssueInfo;
    }

    /**
     * Maps local field ids to children: 0 ShaHaoLayout, 1 lotteryResult, 2 JianHaoLayout. Any
     * other id reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeShaHaoLayout((Item3dZ3Z6Binding) object, fieldId);
            case 1:
                return onChangeLotteryResult((ItemLotteryResultBinding) object, fieldId);
            case 2:
                return onChangeJianHaoLayout((Item3dZ3Z6Binding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 counts as a change. It sets bit 1 and returns true; any other field id
     * leaves the mask as it is.
     */
    private boolean onChangeShaHaoLayout(Item3dZ3Z6Binding ShaHaoLayout, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeLotteryResult(ItemLotteryResultBinding lotteryResult, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeJianHaoLayout(Item3dZ3Z6Binding JianHaoLayout, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the mask and zeroing it inside one lock means a setter that runs during this
            // pass sets its bit for the next pass and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CircleBasePostItemInfo.Digit3.Bonus bonus = this.mBonus;
        String redText = this.mRedText;
        CircleBasePostItemInfo.Digit3.ZH info = this.mInfo;
        boolean isHide = this.mIsHide;
        String issueInfo = this.mIssueInfo;
        // Runs only on a full refresh. Titles come from string resources, and the two children get
        // types 1 and 2.
        if ((256 & dirtyFlags) != 0) {
            this.JianHaoLayout.setTitle(getRoot().getResources().getString(R.string.jh));
            this.JianHaoLayout.setType(1);
            this.ShaHaoLayout.setTitle(getRoot().getResources().getString(R.string.sh));
            this.ShaHaoLayout.setType(2);
        }
        // 288 is 256|32. For example, after setInfo alone the mask is 32: 32&288 is non-zero, so
        // both children get info, while 32&264 is 0, so bonus is not pushed again.
        if ((288 & dirtyFlags) != 0) {
            this.JianHaoLayout.setInfo(info);
            this.ShaHaoLayout.setInfo(info);
        }
        if ((264 & dirtyFlags) != 0) {
            this.JianHaoLayout.setBonus(bonus);
            this.ShaHaoLayout.setBonus(bonus);
        }
        // The same pattern applies below: 320 is 256|64, 272 is 256|16 and 384 is 256|128.
        if ((320 & dirtyFlags) != 0) {
            this.lotteryResult.setIsHide(isHide);
        }
        if ((272 & dirtyFlags) != 0) {
            this.lotteryResult.setRedText(redText);
        }
        if ((384 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, issueInfo);
        }
        // Runs each child's own pending bindings after the values above have been pushed into it.
        executeBindingsOn(this.JianHaoLayout);
        executeBindingsOn(this.ShaHaoLayout);
        executeBindingsOn(this.lotteryResult);
    }

    /**
     * The overloads without a component pass the default one from DataBindingUtil.
     */
    public static ViewstubSend3dForListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewstubSend3dForListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ViewstubSend3dForListBinding) DataBindingUtil.inflate(inflater, R.layout.viewstub_send_3d_for_list, root, attachToRoot, bindingComponent);
    }

    public static ViewstubSend3dForListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewstubSend3dForListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent view and then binds, so the result goes through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.viewstub_send_3d_for_list, null, false), bindingComponent);
    }

    public static ViewstubSend3dForListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewstubSend3dForListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws RuntimeException rather than binding the wrong
        // layout.
        if ("layout/viewstub_send_3d_for_list_0".equals(view.getTag())) {
            return new ViewstubSend3dForListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

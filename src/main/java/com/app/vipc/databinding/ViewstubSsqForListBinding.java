/*
 * Binds a list-row layout to three inputs: a CircleBasePostItemInfo, its Digit info and a hide
 * flag. The layout is a LinearLayout holding a TextView and three included child bindings. Each
 * setter stores its value, sets a bit in mDirtyFlags, notifies the property id and requests a
 * rebind. executeBindings then takes and clears those bits under the object lock, pushes only the
 * affected values into the text view and children, and finally runs the children's own bindings.
 * Instances come from the static inflate and bind factories; bind requires the root view to carry
 * the expected layout tag.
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

public class ViewstubSsqForListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * JianHao and ShaHao are two copies of the same included layout; executeBindings tells them
     * apart only by the title and type it sets.
     */
    public final ItemSendSsqNumbersBinding JianHao;
    public final ItemSendSsqNumbersBinding ShaHao;
    public final ItemLotteryResultBinding lotteryResult;
    /**
     * Shows the issue string from mData.
     */
    private final TextView mboundView1;
    private CircleBasePostItemInfo mData;
    private CircleBasePostItemInfo.Digit mInfo;
    private boolean mIsHide;
    /**
     * The bits are 1, 2 and 4 for changes reported by the three child bindings, 8 for mData, 16
     * for mInfo, 32 for mIsHide and 64 for a full invalidation; executeBindings tests combinations
     * such as 72 = 64|8.
     */
    private long mDirtyFlags;
    public final LinearLayout sendSsqRoot;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The root (index 0) contains three includes that mapBindings places in slots 2, 3 and 4,
        // which the constructor below reads back.
        sIncludes.setIncludes(0, new String[]{"item_send_ssq_numbers", "item_send_ssq_numbers", "item_lottery_result"}, new int[]{2, 3, 4}, new int[]{R.layout.item_send_ssq_numbers, R.layout.item_send_ssq_numbers, R.layout.item_lottery_result});
        sViewsWithIds = null;
    }

    public ViewstubSsqForListBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observed fields, matching local field ids 0 to 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3);

        // Marks every bit dirty until invalidateAll below replaces it with the single
        // full-invalidation bit.
        this.mDirtyFlags = -1L;
        // Five slots: 0 is the root, 1 the text view, and 2 to 4 the included bindings.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.JianHao = (ItemSendSsqNumbersBinding) bindings[2];
        // Registers each child so this binding is told of its changes and its lifecycle follows
        // this one.
        this.setContainedBinding(this.JianHao);
        this.ShaHao = (ItemSendSsqNumbersBinding) bindings[3];
        this.setContainedBinding(this.ShaHao);
        this.lotteryResult = (ItemLotteryResultBinding) bindings[4];
        this.setContainedBinding(this.lotteryResult);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.sendSsqRoot = (LinearLayout) bindings[0];
        this.sendSsqRoot.setTag(null);
        this.setRootTag(root);

        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: bit 64 alone already makes executeBindings refresh every
            // value.
            this.mDirtyFlags = 64;
        }

        // Children are invalidated too, so their own views are redrawn in the same pass.
        this.JianHao.invalidateAll();
        this.ShaHao.invalidateAll();
        this.lotteryResult.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under the lock; the children check their own state.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.JianHao.hasPendingBindings()) {
            return true;
        }
        if (this.ShaHao.hasPendingBindings()) {
            return true;
        }
        if (this.lotteryResult.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 13, 24 and 28 are the same ids the setters pass to notifyPropertyChanged; any other
        // id returns false so the caller knows it was not consumed.
        switch (variableId) {
            case 13:
                this.setData((CircleBasePostItemInfo) variable);
                break;
            case 24:
                this.setInfo((CircleBasePostItemInfo.Digit) variable);
                break;
            case 28:
                this.setIsHide((Boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setData(CircleBasePostItemInfo Data) {
        this.mData = Data;
        synchronized (this) {
            // Bit 8 only affects the issue text; the other outputs are left alone on the next
            // pass.
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    public CircleBasePostItemInfo getData() {
        return this.mData;
    }

    public void setInfo(CircleBasePostItemInfo.Digit Info) {
        this.mInfo = Info;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    public CircleBasePostItemInfo.Digit getInfo() {
        return this.mInfo;
    }

    public void setIsHide(boolean IsHide) {
        this.mIsHide = IsHide;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(28);
        // The hide flag reaches only lotteryResult, through bit 32.
        super.requestRebind();
    }

    public boolean getIsHide() {
        return this.mIsHide;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        // Called when a registered child reports a change; localFieldId is the child's index given
        // in the constructor's count of 3.
        switch (localFieldId) {
            case 0:
                changed = this.onChangeJianHao((ItemSendSsqNumbersBinding) object, fieldId);
                break;
            case 1:
                changed = this.onChangeShaHao((ItemSendSsqNumbersBinding) object, fieldId);
                break;
            case 2:
                changed = this.onChangeLotteryResult((ItemLotteryResultBinding) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    private boolean onChangeJianHao(ItemSendSsqNumbersBinding JianHao, int fieldId) {
        boolean changed;
        switch (fieldId) {
            // Only field id 0 from the child is treated as a change; any other id returns false
            // and sets no bit.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }

                changed = true;
                break;
            default:
                changed = false;
        }

        return changed;
    }

    private boolean onChangeShaHao(ItemSendSsqNumbersBinding ShaHao, int fieldId) {
        boolean changed;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }

                changed = true;
                break;
            default:
                changed = false;
        }

        return changed;
    }

    private boolean onChangeLotteryResult(ItemLotteryResultBinding LotteryResult, int fieldId) {
        boolean changed;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }

                changed = true;
                break;
            default:
                changed = false;
        }

        return changed;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Taking and clearing the bits together under the lock means a setter that runs while
            // binding is in progress sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String dataDigitIssue = null;
        String infoBlueResult = null;
        CircleBasePostItemInfo.BonusRedBlue infoBonus = null;
        String infoRedResult = null;
        CircleBasePostItemInfo.RedBlueNumber infoBonusJh = null;
        CircleBasePostItemInfo.RedBlue infoJh = null;
        CircleBasePostItemInfo data = this.mData;
        CircleBasePostItemInfo.Digit info = this.mInfo;
        boolean isHide = this.mIsHide;
        CircleBasePostItemInfo.RedBlue infoSh = null;
        CircleBasePostItemInfo.RedBlueNumber infoBonusSh = null;

        // 72 = 64|8: refresh the issue on full invalidation or a new mData; a null mData leaves
        // the text null.
        if ((dirtyFlags & 72L) != 0L && data != null) {
            dataDigitIssue = data.getDigitIssue();
        }

        // 80 = 64|16. For example, after only setInfo the bits are 16, so this block runs while
        // the 72 and 96 blocks are skipped. A null info leaves every derived value null, and those
        // nulls are still pushed to the children below.
        if ((dirtyFlags & 80L) != 0L) {
            if (info != null) {
                infoBlueResult = info.getBlueResult();
                infoBonus = info.getBonus();
                infoRedResult = info.getRedResult();
                infoJh = info.getJh();
                infoSh = info.getSh();
            }

            // The per-child bonus values stay null when info or its bonus is null.
            if (infoBonus != null) {
                infoBonusJh = infoBonus.getJh();
                infoBonusSh = infoBonus.getSh();
            }
        }

        // Titles and types never change, so they are set only on a full invalidation.
        if ((dirtyFlags & 64L) != 0L) {
            this.JianHao.setTitle(this.getRoot().getResources().getString(R.string.jh));
            this.JianHao.setType(1);
            this.ShaHao.setTitle(this.getRoot().getResources().getString(R.string.sh));
            this.ShaHao.setType(2);
        }

        if ((dirtyFlags & 80L) != 0L) {
            this.JianHao.setSsqDltBallData(infoJh);
            this.JianHao.setBonus(infoBonusJh);
            this.ShaHao.setSsqDltBallData(infoSh);
            this.ShaHao.setBonus(infoBonusSh);
            this.lotteryResult.setRedText(infoRedResult);
            this.lotteryResult.setBlueText(infoBlueResult);
        }

        // 96 = 64|32: a full invalidation or a new hide flag.
        if ((dirtyFlags & 96L) != 0L) {
            this.lotteryResult.setIsHide(isHide);
        }

        if ((dirtyFlags & 72L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, dataDigitIssue);
        }

        // The children always run their pending bindings here, so the child bits 1, 2 and 4 only
        // need to mark this binding as pending.
        executeBindingsOn(this.JianHao);
        executeBindingsOn(this.ShaHao);
        executeBindingsOn(this.lotteryResult);
    }

    public static ViewstubSsqForListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewstubSsqForListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ViewstubSsqForListBinding) DataBindingUtil.inflate(inflater, R.layout.viewstub_ssq_for_list, root, attachToRoot, bindingComponent);
    }

    public static ViewstubSsqForListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewstubSsqForListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then binds the resulting root.
        return bind(inflater.inflate(R.layout.viewstub_ssq_for_list, (ViewGroup) null, false), bindingComponent);
    }

    public static ViewstubSsqForListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewstubSsqForListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; any other view, including one with no tag, raises a
        // RuntimeException.
        if (!"layout/viewstub_ssq_for_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ViewstubSsqForListBinding(bindingComponent, view);
        }
    }
}

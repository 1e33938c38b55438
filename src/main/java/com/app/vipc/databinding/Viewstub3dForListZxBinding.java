/*
 * Binds a list row that shows a post's digit issue in a TextView and passes shared data into three
 * included layouts: two copies of the Zx item layout and a lottery-result layout. Each of the five
 * public setters stores its value, sets one dirty bit, announces the property and requests a
 * rebind. executeBindings later takes and clears those bits under a lock and pushes only the
 * changed values into the views and child bindings. The two item children receive the same info
 * and bonus, but fixed types 1 and 2, and those types are set only on a full invalidation.
 * Instances come from the inflate overloads or from bind, which rejects any view without the
 * expected layout tag.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

import com.app.vipc.R;

public class Viewstub3dForListZxBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include table covers five bound slots. The three included layouts sit under the view
        // in slot 0 and fill slots 2, 3 and 4, in the same order as the names and layout ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"viewstub_3d_item_zx", "item_3d_zx_sh", "item_lottery_result"}, new int[]{2, 3, 4}, new int[]{R.layout.viewstub_3d_item_zx, R.layout.item_3d_zx_sh, R.layout.item_lottery_result});
        sViewsWithIds = null;
    }

    @NonNull
    public final Viewstub3dItemZxBinding JianHaoLayout;
    @NonNull
    public final Item3dZxShBinding ShaHaoLayout;
    @NonNull
    public final LinearLayout send3DRoot;
    @NonNull
    public final ItemLotteryResultBinding lotteryResult;
    /**
     * Dirty bits: 1, 2 and 4 mark changes reported by ShaHaoLayout, lotteryResult and
     * JianHaoLayout; 8 is bonus, 16 redText, 32 data, 64 info and 128 isHide; 256 asks for every
     * binding step to run.
     */
    private long mDirtyFlags;
    @Nullable
    private CircleBasePostItemInfo.Digit3.BonusZx mBonus;
    @Nullable
    private CircleBasePostItemInfo mData;
    @Nullable
    private CircleBasePostItemInfo.Digit3.Zx mInfo;
    private boolean mIsHide;
    @Nullable
    private String mRedText;
    @NonNull
    private final TextView mboundView1;

    public Viewstub3dForListZxBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of local field ids that onFieldChange handles, one for each included
        // binding.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1L;
        // Slot order: 0 is the root LinearLayout, 1 the issue TextView, and 2 to 4 the included
        // bindings. The casts below must match this order.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.JianHaoLayout = (Viewstub3dItemZxBinding) bindings[2];
        // Registering each child lets this binding hear its changes through onFieldChange and run
        // its bindings from executeBindings.
        setContainedBinding(this.JianHaoLayout);
        this.ShaHaoLayout = (Item3dZxShBinding) bindings[3];
        setContainedBinding(this.ShaHaoLayout);
        this.lotteryResult = (ItemLotteryResultBinding) bindings[4];
        setContainedBinding(this.lotteryResult);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.send3DRoot = (LinearLayout) bindings[0];
        this.send3DRoot.setTag((Object) null);
        setRootTag(root);
        // Replaces the all-ones start value with the single full-rebind bit and also dirties the
        // three children, so the first pass sets every view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. Bit 256 alone satisfies every mask tested in
            // executeBindings, so any other pending bits no longer matter.
            this.mDirtyFlags = 256L;
        }
        this.JianHaoLayout.invalidateAll();
        this.ShaHaoLayout.invalidateAll();
        this.lotteryResult.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            // Own bits are checked first under the lock. Only when none are set does the answer
            // depend on the three children.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (!this.JianHaoLayout.hasPendingBindings() && !this.ShaHaoLayout.hasPendingBindings() && !this.lotteryResult.hasPendingBindings()) {
            z = false;
        }
        return z;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each case id equals the id its setter passes to notifyPropertyChanged. Unknown ids
        // return false. For id 28, a null value throws NullPointerException when it is unboxed to
        // boolean.
        switch (variableId) {
            case 3:
                setBonus((CircleBasePostItemInfo.Digit3.BonusZx) variable);
                break;
            case 13:
                setData((CircleBasePostItemInfo) variable);
                break;
            case 24:
                setInfo((CircleBasePostItemInfo.Digit3.Zx) variable);
                break;
            case 28:
                setIsHide((Boolean) variable);
                break;
            case 56:
                setRedText((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setBonus(@Nullable CircleBasePostItemInfo.Digit3.BonusZx Bonus) {
        this.mBonus = Bonus;
        synchronized (this) {
            // Bit 8 selects the bonus step for JianHaoLayout and ShaHaoLayout in executeBindings.
            // The other setters follow the same pattern, each with its own bit and property id.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public CircleBasePostItemInfo.Digit3.BonusZx getBonus() {
        return this.mBonus;
    }

    public void setRedText(@Nullable String redText) {
        this.mRedText = redText;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Nullable
    public String getRedText() {
        return this.mRedText;
    }

    public void setData(@Nullable CircleBasePostItemInfo data) {
        this.mData = data;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Nullable
    public CircleBasePostItemInfo getData() {
        return this.mData;
    }

    public void setInfo(@Nullable CircleBasePostItemInfo.Digit3.Zx Info) {
        this.mInfo = Info;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Nullable
    public CircleBasePostItemInfo.Digit3.Zx getInfo() {
        return this.mInfo;
    }

    public void setIsHide(boolean IsHide) {
        this.mIsHide = IsHide;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public boolean getIsHide() {
        return this.mIsHide;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 map to ShaHaoLayout, lotteryResult and JianHaoLayout. Any other id
        // is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeShaHaoLayout((Item3dZxShBinding) object, fieldId);
            case 1:
                return onChangeLotteryResult((ItemLotteryResultBinding) object, fieldId);
            case 2:
                return onChangeJianHaoLayout((Viewstub3dItemZxBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeShaHaoLayout(Item3dZxShBinding ShaHaoLayout, int fieldId) {
        // Only field id 0 marks the child dirty. Any other id returns false and leaves the bits
        // unchanged.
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

    private boolean onChangeJianHaoLayout(Viewstub3dItemZxBinding JianHaoLayout, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        CharSequence charSequence = null;
        synchronized (this) {
            // Flags are copied and cleared in one locked step. A setter that runs during the pass
            // therefore sets a fresh bit and requests another pass, and its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CircleBasePostItemInfo.Digit3.BonusZx bonus = this.mBonus;
        String redText = this.mRedText;
        CircleBasePostItemInfo data = this.mData;
        CircleBasePostItemInfo.Digit3.Zx info = this.mInfo;
        boolean isHide = this.mIsHide;
        // Each mask is one value bit plus 256. Example: after setData alone, dirtyFlags is 32. 288
        // & 32 is nonzero, so the issue text is recomputed, while 320, 264, 384 and 272 all give
        // zero and the children keep their values. A null data yields null text.
        if ((288 & dirtyFlags) != 0) {
            if (data == null) {
                charSequence = null;
            } else {
                String digitIssue = data.getDigitIssue();
                charSequence = digitIssue;
            }
        }
        if ((320 & dirtyFlags) != 0) {
            this.JianHaoLayout.setInfo(info);
            this.ShaHaoLayout.setInfo(info);
        }
        // The types are constants, so they are pushed only on full invalidation: JianHaoLayout
        // gets 1 and ShaHaoLayout gets 2.
        if ((256 & dirtyFlags) != 0) {
            this.JianHaoLayout.setType(1);
            this.ShaHaoLayout.setType(2);
        }
        if ((264 & dirtyFlags) != 0) {
            this.JianHaoLayout.setBonus(bonus);
            this.ShaHaoLayout.setBonus(bonus);
        }
        if ((384 & dirtyFlags) != 0) {
            this.lotteryResult.setIsHide(isHide);
        }
        if ((272 & dirtyFlags) != 0) {
            this.lotteryResult.setRedText(redText);
        }
        if ((288 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, charSequence);
        }
        // Children run only after they have received this pass's values, so their views show the
        // new data.
        executeBindingsOn(this.JianHaoLayout);
        executeBindingsOn(this.ShaHaoLayout);
        executeBindingsOn(this.lotteryResult);
    }

    @NonNull
    public static Viewstub3dForListZxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Viewstub3dForListZxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, inflation goes through DataBindingUtil, and the view is attached to root
        // when attachToRoot is true.
        return (Viewstub3dForListZxBinding) DataBindingUtil.inflate(inflater, R.layout.viewstub_3d_for_list_zx, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static Viewstub3dForListZxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Viewstub3dForListZxBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so that the same tag check applies.
        return bind(inflater.inflate(R.layout.viewstub_3d_for_list_zx, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static Viewstub3dForListZxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Viewstub3dForListZxBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag identifies the layout. Any other view, including one with a null tag,
        // throws RuntimeException.
        if ("layout/viewstub_3d_for_list_zx_0".equals(view.getTag())) {
            return new Viewstub3dForListZxBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

/*
 * Binds one list item layout whose root LinearLayout holds a TextView tag and a FlowLayout of 31
 * included lottery_ball layouts, each driven by its own LotteryBallBinding. Four values (ball
 * data, bonus, title and an int type) come in through the setters or setVariable; each setter
 * records a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits under the lock and pushes only the affected values: the title and a type-dependent
 * background colour go to typeTag, while the ball data and bonus are copied to every ball binding,
 * which then binds in the same pass. Instances come from the static inflate and bind methods,
 * which check the root view's layout tag.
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

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.utils.CircleDigitPlanUtil;

import com.app.vipc.R;

import org.apmem.tools.layouts.FlowLayout;

public class ItemSendSsqNumbersBinding extends ViewDataBinding {
    /**
     * Describes 34 binding slots: 0 is the root LinearLayout, 1 the typeTag TextView, 2 the
     * FlowLayout, and 3 through 33 the included lottery_ball layouts that the static block places
     * inside slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    /**
     * The 31 ball bindings are named out of numeric order; each one's slot index minus 3 gives the
     * position it receives in executeBindings, for example mboundView214 sits in slot 18 and gets
     * position 15 while mboundView215 sits in slot 17 and gets 14.
     */
    private final LotteryBallBinding mboundView2;
    private final LotteryBallBinding mboundView21;
    private final LotteryBallBinding mboundView210;
    private final LotteryBallBinding mboundView211;
    private final LotteryBallBinding mboundView212;
    private final LotteryBallBinding mboundView213;
    private final LotteryBallBinding mboundView214;
    private final LotteryBallBinding mboundView215;
    private final LotteryBallBinding mboundView216;
    private final LotteryBallBinding mboundView217;
    private final LotteryBallBinding mboundView218;
    private final LotteryBallBinding mboundView219;
    private final LotteryBallBinding mboundView22;
    private final LotteryBallBinding mboundView220;
    private final LotteryBallBinding mboundView221;
    private final LotteryBallBinding mboundView222;
    private final LotteryBallBinding mboundView223;
    private final LotteryBallBinding mboundView224;
    private final LotteryBallBinding mboundView225;
    private final LotteryBallBinding mboundView226;
    private final LotteryBallBinding mboundView227;
    private final LotteryBallBinding mboundView228;
    private final LotteryBallBinding mboundView229;
    private final LotteryBallBinding mboundView23;
    private final LotteryBallBinding mboundView230;
    private final LotteryBallBinding mboundView24;
    private final LotteryBallBinding mboundView25;
    private final LotteryBallBinding mboundView26;
    private final LotteryBallBinding mboundView27;
    private final LotteryBallBinding mboundView28;
    private final LotteryBallBinding mboundView29;
    public final FlowLayout numberLayout;
    public final TextView typeTag;
    /**
     * Bit 1 marks ball data, 2 type, 4 bonus, 8 title and 16 a full refresh. Starts at -1 so every
     * bit is set until the constructor's invalidateAll narrows it to 16.
     */
    private long mDirtyFlags = -1L;
    private CircleBasePostItemInfo.RedBlue mSsqDltBallData;
    private String mTitle;
    private CircleBasePostItemInfo.RedBlueNumber mBonus;
    /**
     * Defaults to 0, which executeBindings treats like any value other than 1, so an item whose
     * type is never set gets the purpleBg colour.
     */
    private int mType;

    static {
        // The size 34 must match the count passed to mapBindings in the constructor, or slots 3 to
        // 33 would not fit.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // All 31 includes hang under slot 2, use the same layout, and take slots 3 to 33 in list
        // order.
        sIncludes.setIncludes(2, new String[]{"lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball"}, new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33}, new int[]{R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball});
        // No view is looked up by id alone; every bound view is reached through the slots above.
        sViewsWithIds = null;
    }

    public ItemSendSsqNumbersBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the inflated tree and fills the array by slot index, creating a
        // LotteryBallBinding for each include.
        Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView2 = (LotteryBallBinding) bindings[3];
        // Registering each child as contained ties it to this binding, which later drives it
        // directly through executeBindingsOn at the end of executeBindings.
        setContainedBinding(mboundView2);
        mboundView21 = (LotteryBallBinding) bindings[4];
        setContainedBinding(mboundView21);
        mboundView210 = (LotteryBallBinding) bindings[13];
        setContainedBinding(mboundView210);
        mboundView211 = (LotteryBallBinding) bindings[14];
        setContainedBinding(mboundView211);
        mboundView212 = (LotteryBallBinding) bindings[15];
        setContainedBinding(mboundView212);
        mboundView213 = (LotteryBallBinding) bindings[16];
        setContainedBinding(mboundView213);
        mboundView214 = (LotteryBallBinding) bindings[18];
        setContainedBinding(mboundView214);
        mboundView215 = (LotteryBallBinding) bindings[17];
        setContainedBinding(mboundView215);
        mboundView216 = (LotteryBallBinding) bindings[19];
        setContainedBinding(mboundView216);
        mboundView217 = (LotteryBallBinding) bindings[20];
        setContainedBinding(mboundView217);
        mboundView218 = (LotteryBallBinding) bindings[21];
        setContainedBinding(mboundView218);
        mboundView219 = (LotteryBallBinding) bindings[22];
        setContainedBinding(mboundView219);
        mboundView22 = (LotteryBallBinding) bindings[5];
        setContainedBinding(mboundView22);
        mboundView220 = (LotteryBallBinding) bindings[23];
        setContainedBinding(mboundView220);
        mboundView221 = (LotteryBallBinding) bindings[24];
        setContainedBinding(mboundView221);
        mboundView222 = (LotteryBallBinding) bindings[25];
        setContainedBinding(mboundView222);
        mboundView223 = (LotteryBallBinding) bindings[26];
        setContainedBinding(mboundView223);
        mboundView224 = (LotteryBallBinding) bindings[27];
        setContainedBinding(mboundView224);
        mboundView225 = (LotteryBallBinding) bindings[28];
        setContainedBinding(mboundView225);
        mboundView226 = (LotteryBallBinding) bindings[29];
        setContainedBinding(mboundView226);
        mboundView227 = (LotteryBallBinding) bindings[30];
        setContainedBinding(mboundView227);
        mboundView228 = (LotteryBallBinding) bindings[31];
        setContainedBinding(mboundView228);
        mboundView229 = (LotteryBallBinding) bindings[32];
        setContainedBinding(mboundView229);
        mboundView23 = (LotteryBallBinding) bindings[6];
        setContainedBinding(mboundView23);
        mboundView230 = (LotteryBallBinding) bindings[33];
        setContainedBinding(mboundView230);
        mboundView24 = (LotteryBallBinding) bindings[7];
        setContainedBinding(mboundView24);
        mboundView25 = (LotteryBallBinding) bindings[8];
        setContainedBinding(mboundView25);
        mboundView26 = (LotteryBallBinding) bindings[9];
        setContainedBinding(mboundView26);
        mboundView27 = (LotteryBallBinding) bindings[10];
        setContainedBinding(mboundView27);
        mboundView28 = (LotteryBallBinding) bindings[11];
        setContainedBinding(mboundView28);
        mboundView29 = (LotteryBallBinding) bindings[12];
        setContainedBinding(mboundView29);
        numberLayout = (FlowLayout) bindings[2];
        numberLayout.setTag(null);
        typeTag = (TextView) bindings[1];
        typeTag.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets positions, ball data, bonus, colour and
        // text on all views.
        invalidateAll();
    }

    /**
     * Sets only bit 16, yet every mask tested in executeBindings includes 16, so all its blocks
     * run; the children are invalidated as well before a single rebind is requested.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16;
        }
        mboundView2.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        mboundView24.invalidateAll();
        mboundView25.invalidateAll();
        mboundView26.invalidateAll();
        mboundView27.invalidateAll();
        mboundView28.invalidateAll();
        mboundView29.invalidateAll();
        mboundView210.invalidateAll();
        mboundView211.invalidateAll();
        mboundView212.invalidateAll();
        mboundView213.invalidateAll();
        mboundView215.invalidateAll();
        mboundView214.invalidateAll();
        mboundView216.invalidateAll();
        mboundView217.invalidateAll();
        mboundView218.invalidateAll();
        mboundView219.invalidateAll();
        mboundView220.invalidateAll();
        mboundView221.invalidateAll();
        mboundView222.invalidateAll();
        mboundView223.invalidateAll();
        mboundView224.invalidateAll();
        mboundView225.invalidateAll();
        mboundView226.invalidateAll();
        mboundView227.invalidateAll();
        mboundView228.invalidateAll();
        mboundView229.invalidateAll();
        mboundView230.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own flags first under the lock, then reports true if any of the 31
     * child bindings still has work pending.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings() || mboundView21.hasPendingBindings() || mboundView22.hasPendingBindings() || mboundView23.hasPendingBindings() || mboundView24.hasPendingBindings() || mboundView25.hasPendingBindings() || mboundView26.hasPendingBindings() || mboundView27.hasPendingBindings() || mboundView28.hasPendingBindings() || mboundView29.hasPendingBindings() || mboundView210.hasPendingBindings() || mboundView211.hasPendingBindings() || mboundView212.hasPendingBindings() || mboundView213.hasPendingBindings() || mboundView215.hasPendingBindings() || mboundView214.hasPendingBindings() || mboundView216.hasPendingBindings() || mboundView217.hasPendingBindings() || mboundView218.hasPendingBindings() || mboundView219.hasPendingBindings() || mboundView220.hasPendingBindings() || mboundView221.hasPendingBindings() || mboundView222.hasPendingBindings() || mboundView223.hasPendingBindings() || mboundView224.hasPendingBindings() || mboundView225.hasPendingBindings() || mboundView226.hasPendingBindings() || mboundView227.hasPendingBindings() || mboundView228.hasPendingBindings() || mboundView229.hasPendingBindings() || mboundView230.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps the variable ids 3, 63, 76 and 80 onto the four setters and returns false for any other
     * id so a caller can tell the variable is not declared here. The casts are unchecked: a value
     * of the wrong type throws ClassCastException, and a null passed for id 80 throws
     * NullPointerException when unboxed.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 3:
                setBonus((CircleBasePostItemInfo.RedBlueNumber) variable);
                return true;
            case 63:
                setSsqDltBallData((CircleBasePostItemInfo.RedBlue) variable);
                return true;
            case 76:
                setTitle((String) variable);
                return true;
            case 80:
                setType(((Integer) variable).intValue());
                return true;
            default:
                return false;
        }
    }

    /**
     * Each setter follows the same order: store the value, set its dirty bit under the lock,
     * notify listeners with the same id setVariable uses, then request a rebind; the views change
     * only when executeBindings runs.
     */
    public void setSsqDltBallData(CircleBasePostItemInfo.RedBlue SsqDltBallData) {
        mSsqDltBallData = SsqDltBallData;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    public CircleBasePostItemInfo.RedBlue getSsqDltBallData() {
        return mSsqDltBallData;
    }

    /**
     * Bit 2; only the value 1 changes the colour choice in executeBindings.
     */
    public void setType(int Type) {
        mType = Type;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    public int getType() {
        return mType;
    }

    /**
     * Bit 4; the value is handed unchanged to every ball binding.
     */
    public void setBonus(CircleBasePostItemInfo.RedBlueNumber Bonus) {
        mBonus = Bonus;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public CircleBasePostItemInfo.RedBlueNumber getBonus() {
        return mBonus;
    }

    /**
     * Bit 8; the value goes straight into typeTag's text.
     */
    public void setTitle(String Title) {
        mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * The constructor registers 0 observable fields with the superclass, so no field change is
     * ever handled here.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        int color = 0;
        long dirtyFlags;
        // Snapshotting and zeroing the flags in one locked step means a setter called while this
        // pass runs sets fresh bits for the next pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values are read once into locals so every ball in this pass receives the same
        // objects.
        CircleBasePostItemInfo.RedBlue ssqDltBallData = mSsqDltBallData;
        int type = mType;
        CircleBasePostItemInfo.RedBlueNumber bonus = mBonus;
        String title = mTitle;
        // Mask 18 is bits 2 and 16: a type change or a full refresh. Example: type 1 picks blueBg,
        // while 0, 2 or any other value picks purpleBg.
        if ((dirtyFlags & 18) != 0) {
            boolean typeInt1 = type == 1;
            if ((dirtyFlags & 18) != 0) {
                if (typeInt1) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            if (typeInt1) {
                color = getColorFromResource(typeTag, R.color.blueBg);
            } else {
                color = getColorFromResource(typeTag, R.color.purpleBg);
            }
        }
        // Mask 17 is bits 1 and 16. The root view and the data go to
        // CircleDigitPlanUtil.setSsqDltLayoutVisibility, then the same data object is given to all
        // 31 balls.
        if ((dirtyFlags & 17) != 0) {
            CircleDigitPlanUtil.setSsqDltLayoutVisibility(mboundView0, ssqDltBallData);
            mboundView2.setSsqDltBallData(ssqDltBallData);
            mboundView21.setSsqDltBallData(ssqDltBallData);
            mboundView210.setSsqDltBallData(ssqDltBallData);
            mboundView211.setSsqDltBallData(ssqDltBallData);
            mboundView212.setSsqDltBallData(ssqDltBallData);
            mboundView213.setSsqDltBallData(ssqDltBallData);
            mboundView214.setSsqDltBallData(ssqDltBallData);
            mboundView215.setSsqDltBallData(ssqDltBallData);
            mboundView216.setSsqDltBallData(ssqDltBallData);
            mboundView217.setSsqDltBallData(ssqDltBallData);
            mboundView218.setSsqDltBallData(ssqDltBallData);
            mboundView219.setSsqDltBallData(ssqDltBallData);
            mboundView22.setSsqDltBallData(ssqDltBallData);
            mboundView220.setSsqDltBallData(ssqDltBallData);
            mboundView221.setSsqDltBallData(ssqDltBallData);
            mboundView222.setSsqDltBallData(ssqDltBallData);
            mboundView223.setSsqDltBallData(ssqDltBallData);
            mboundView224.setSsqDltBallData(ssqDltBallData);
            mboundView225.setSsqDltBallData(ssqDltBallData);
            mboundView226.setSsqDltBallData(ssqDltBallData);
            mboundView227.setSsqDltBallData(ssqDltBallData);
            mboundView228.setSsqDltBallData(ssqDltBallData);
            mboundView229.setSsqDltBallData(ssqDltBallData);
            mboundView23.setSsqDltBallData(ssqDltBallData);
            mboundView230.setSsqDltBallData(ssqDltBallData);
            mboundView24.setSsqDltBallData(ssqDltBallData);
            mboundView25.setSsqDltBallData(ssqDltBallData);
            mboundView26.setSsqDltBallData(ssqDltBallData);
            mboundView27.setSsqDltBallData(ssqDltBallData);
            mboundView28.setSsqDltBallData(ssqDltBallData);
            mboundView29.setSsqDltBallData(ssqDltBallData);
        }
        // Positions are constants, so they are written only on a full refresh (bit 16) and never
        // after a single setter. Each equals the ball's slot minus 3, giving the values 0 to 30.
        if ((dirtyFlags & 16) != 0) {
            mboundView2.setSsqDltBallPosition(0);
            mboundView21.setSsqDltBallPosition(1);
            mboundView210.setSsqDltBallPosition(10);
            mboundView211.setSsqDltBallPosition(11);
            mboundView212.setSsqDltBallPosition(12);
            mboundView213.setSsqDltBallPosition(13);
            mboundView214.setSsqDltBallPosition(15);
            mboundView215.setSsqDltBallPosition(14);
            mboundView216.setSsqDltBallPosition(16);
            mboundView217.setSsqDltBallPosition(17);
            mboundView218.setSsqDltBallPosition(18);
            mboundView219.setSsqDltBallPosition(19);
            mboundView22.setSsqDltBallPosition(2);
            mboundView220.setSsqDltBallPosition(20);
            mboundView221.setSsqDltBallPosition(21);
            mboundView222.setSsqDltBallPosition(22);
            mboundView223.setSsqDltBallPosition(23);
            mboundView224.setSsqDltBallPosition(24);
            mboundView225.setSsqDltBallPosition(25);
            mboundView226.setSsqDltBallPosition(26);
            mboundView227.setSsqDltBallPosition(27);
            mboundView228.setSsqDltBallPosition(28);
            mboundView229.setSsqDltBallPosition(29);
            mboundView23.setSsqDltBallPosition(3);
            mboundView230.setSsqDltBallPosition(30);
            mboundView24.setSsqDltBallPosition(4);
            mboundView25.setSsqDltBallPosition(5);
            mboundView26.setSsqDltBallPosition(6);
            mboundView27.setSsqDltBallPosition(7);
            mboundView28.setSsqDltBallPosition(8);
            mboundView29.setSsqDltBallPosition(9);
        }
        // Mask 20 is bits 4 and 16; every ball receives the same bonus object.
        if ((dirtyFlags & 20) != 0) {
            mboundView2.setBonus(bonus);
            mboundView21.setBonus(bonus);
            mboundView210.setBonus(bonus);
            mboundView211.setBonus(bonus);
            mboundView212.setBonus(bonus);
            mboundView213.setBonus(bonus);
            mboundView214.setBonus(bonus);
            mboundView215.setBonus(bonus);
            mboundView216.setBonus(bonus);
            mboundView217.setBonus(bonus);
            mboundView218.setBonus(bonus);
            mboundView219.setBonus(bonus);
            mboundView22.setBonus(bonus);
            mboundView220.setBonus(bonus);
            mboundView221.setBonus(bonus);
            mboundView222.setBonus(bonus);
            mboundView223.setBonus(bonus);
            mboundView224.setBonus(bonus);
            mboundView225.setBonus(bonus);
            mboundView226.setBonus(bonus);
            mboundView227.setBonus(bonus);
            mboundView228.setBonus(bonus);
            mboundView229.setBonus(bonus);
            mboundView23.setBonus(bonus);
            mboundView230.setBonus(bonus);
            mboundView24.setBonus(bonus);
            mboundView25.setBonus(bonus);
            mboundView26.setBonus(bonus);
            mboundView27.setBonus(bonus);
            mboundView28.setBonus(bonus);
            mboundView29.setBonus(bonus);
        }
        // Uses the same mask as the colour choice, so color has been computed whenever it is
        // applied here; the int is wrapped as a drawable for the background.
        if ((dirtyFlags & 18) != 0) {
            ViewBindingAdapter.setBackground(typeTag, Converters.convertColorToDrawable(color));
        }
        // Mask 24 is bits 8 and 16. Example: after only setTitle the flags are 8, so 8 & 24 is
        // nonzero and the text updates, while 8 & 18, 8 & 17 and 8 & 20 are all 0 and nothing else
        // is touched.
        if ((dirtyFlags & 24) != 0) {
            TextViewBindingAdapter.setText(typeTag, title);
        }
        // Each child then runs its own pending bindings now, so the values passed above reach the
        // balls within this same pass.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView23);
        executeBindingsOn(mboundView24);
        executeBindingsOn(mboundView25);
        executeBindingsOn(mboundView26);
        executeBindingsOn(mboundView27);
        executeBindingsOn(mboundView28);
        executeBindingsOn(mboundView29);
        executeBindingsOn(mboundView210);
        executeBindingsOn(mboundView211);
        executeBindingsOn(mboundView212);
        executeBindingsOn(mboundView213);
        executeBindingsOn(mboundView215);
        executeBindingsOn(mboundView214);
        executeBindingsOn(mboundView216);
        executeBindingsOn(mboundView217);
        executeBindingsOn(mboundView218);
        executeBindingsOn(mboundView219);
        executeBindingsOn(mboundView220);
        executeBindingsOn(mboundView221);
        executeBindingsOn(mboundView222);
        executeBindingsOn(mboundView223);
        executeBindingsOn(mboundView224);
        executeBindingsOn(mboundView225);
        executeBindingsOn(mboundView226);
        executeBindingsOn(mboundView227);
        executeBindingsOn(mboundView228);
        executeBindingsOn(mboundView229);
        executeBindingsOn(mboundView230);
    }

    /**
     * Uses the default binding component and the four-argument form.
     */
    public static ItemSendSsqNumbersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout into root, attaching it only if attachToRoot is true,
     * and returns the binding for the layout's root view.
     */
    public static ItemSendSsqNumbersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemSendSsqNumbersBinding) DataBindingUtil.inflate(inflater, R.layout.item_send_ssq_numbers, root, attachToRoot, bindingComponent);
    }

    public static ItemSendSsqNumbersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and unattached, then goes through bind, which checks the root view's
     * tag.
     */
    public static ItemSendSsqNumbersBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_send_ssq_numbers, null, false), bindingComponent);
    }

    public static ItemSendSsqNumbersBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout's root carries the tag checked here; any other view, including one with no tag,
     * fails with a RuntimeException naming the tag it found.
     */
    public static ItemSendSsqNumbersBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_send_ssq_numbers_0".equals(view.getTag())) {
            return new ItemSendSsqNumbersBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

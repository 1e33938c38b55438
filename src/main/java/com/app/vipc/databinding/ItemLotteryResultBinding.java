/*
 * Shows one lottery result row from three inputs: red text, blue text and a hide flag. An empty or
 * null red text shows the placeholder "尚未开奖" and colours mboundView1 with textRedTwo; otherwise
 * the red text is shown and mboundView1 is coloured with textGrayThree. A non-empty blue text is
 * shown with a leading "+", and an empty one shows "". isHide switches the root between GONE and
 * VISIBLE. Each setter sets its own dirty bit, and executeBindings updates only the views whose
 * bit, or the full-rebind bit 0x8, is pending.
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

import com.app.vipc.R;

public class ItemLotteryResultBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView blueBall;
    public final TextView redBall;
    private final LinearLayout mboundView0;
    /**
     * Receives only the text colour chosen from redText; the red text itself goes to redBall.
     */
    private final TextView mboundView1;
    // variables
    private String mRedText;
    private boolean mIsHide;
    private String mBlueText;
    // 0x1 redText, 0x2 isHide, 0x4 blueText, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public ItemLotteryResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four bound views, indices 0 to 3, each cast below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.blueBall = (TextView) bindings[3];
        this.blueBall.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.redBall = (TextView) bindings[2];
        this.redBall.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 replaces any pending bits. Every mask used in executeBindings (0x9,
            // 0xa, 0xc) contains 0x8.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 56 goes to redText, id 2 to blueText and id 28 to isHide. A null for id 28 throws
        // NullPointerException when the Boolean is unboxed.
        switch (variableId) {
            case 56:
                setRedText((String) variable);
                break;
            case 2:
                setBlueText((String) variable);
                break;
            case 28:
                setIsHide((Boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setRedText(String RedText) {
        this.mRedText = RedText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public String getRedText() {
        return mRedText;
    }
    /**
     * Sets bit 0x2, so the next pass updates only the root visibility.
     */
    public void setIsHide(boolean IsHide) {
        this.mIsHide = IsHide;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public boolean getIsHide() {
        return mIsHide;
    }
    public void setBlueText(String BlueText) {
        this.mBlueText = BlueText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public String getBlueText() {
        return mBlueText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, and a later setter call re-arms its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String redTextDisplay = null;
        String redText = mRedText;
        boolean redTextIsEmpty = false;
        int rootVisibility = 0;
        boolean isHide = mIsHide;
        int redTextColor = 0;
        String blueTextWithPlus = null;
        String blueText = mBlueText;
        boolean blueTextNotEmpty = false;
        int redTextLength = 0;
        String blueTextDisplay = null;
        int blueTextLength = 0;

        // A null redText leaves the length at 0, so null and "" both count as empty.
        if ((dirtyFlags & 0x9L) != 0) {
                if (redText != null) {
                    // read redText.length()
                    redTextLength = redText.length();
                }

                // read redText.length() == 0
                redTextIsEmpty = (redTextLength) == (0);
            if((dirtyFlags & 0x9L) != 0) {
                if(redTextIsEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // read redText.length() == 0 ? R.color.textRedTwo : R.color.textGrayThree
                redTextColor = ((redTextIsEmpty) ? (getColorFromResource(mboundView1, R.color.textRedTwo)) : (getColorFromResource(mboundView1, R.color.textGrayThree)));
        }
        // Runs when isHide changed (0x2) or on a full rebind (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            if((dirtyFlags & 0xaL) != 0) {
                if(isHide) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read isHide ? View.GONE : View.VISIBLE
                rootVisibility = ((isHide) ? (View.GONE) : (View.VISIBLE));
        }
        // As with redText, a null blueText has length 0 and counts as empty.
        if ((dirtyFlags & 0xcL) != 0) {
                if (blueText != null) {
                    // read blueText.length()
                    blueTextLength = blueText.length();
                }

                // read blueText.length() > 0
                blueTextNotEmpty = (blueTextLength) > (0);

            if ((dirtyFlags & 0xcL) != 0) {
                // 0x800 marks a non-empty blue text, so the "+" string below is built only in that
                // case.
                if (blueTextNotEmpty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }
        // Example: redText "" gives "尚未开奖", and redText "01 05" is shown unchanged.
        if ((dirtyFlags & 0x9L) != 0) {
                // read redText.length() == 0 ? "尚未开奖" : redText
                redTextDisplay = ((redTextIsEmpty) ? ("尚未开奖") : (redText));
        }
        // Example: blueText "07" has length 2, so 0x800 is set and this yields "+07".
        if ((dirtyFlags & 0x800L) != 0) {
                // read "+" + blueText
                blueTextWithPlus = ("+") + (blueText);
        }
        // An empty blueText shows "" rather than a lone "+".
        if ((dirtyFlags & 0xcL) != 0) {
                // read blueText.length() > 0 ? "+" + blueText : ""
                blueTextDisplay = ((blueTextNotEmpty) ? (blueTextWithPlus) : (""));
        }
        // Each view is written only when its own group's bit is set, so unchanged inputs leave
        // their views untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.blueBall, blueTextDisplay);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Hiding applies to the root LinearLayout, so the whole row disappears with GONE
            // rather than only its texts.
            this.mboundView0.setVisibility(rootVisibility);
        }
        // The colour and the text go to different views: mboundView1 is recoloured while redBall
        // gets the text.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView1.setTextColor(redTextColor);
            TextViewBindingAdapter.setText(this.redBall, redTextDisplay);
        }
    }

    /**
     * Inflates with an optional parent through DataBindingUtil, using the default binding
     * component.
     */
    public static ItemLotteryResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLotteryResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemLotteryResultBinding>inflate(inflater, R.layout.item_lottery_result, root, attachToRoot, bindingComponent);
    }
    public static ItemLotteryResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then goes through bind so the layout tag check still applies.
     */
    public static ItemLotteryResultBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_lottery_result, null, false), bindingComponent);
    }
    public static ItemLotteryResultBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLotteryResultBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for item_lottery_result is accepted, and any other tag, including
        // null, throws.
        if (!"layout/item_lottery_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLotteryResultBinding(bindingComponent, view);
    }
}

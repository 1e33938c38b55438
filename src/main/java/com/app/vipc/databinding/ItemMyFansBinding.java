/*
 * Binds one fan-list row: the constructor pulls the row's views out of the inflated layout into
 * fields and schedules a first bind. setInfo and setIsShowRedPoint store a value, set its bit in
 * mDirtyFlags, notify observers and request a rebind. executeBindings later takes a snapshot of
 * the bits and writes only the views whose inputs changed: info drives the avatar and nickname,
 * and the red-point flag drives the red-point image. invalidateAll sets a bit that both view
 * groups accept, so every view is written on the first pass.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.vipc.R;

public class ItemMyFansBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * myFansButton is located by its id and placed in slot 4; the other four views, whose tags the
     * constructor clears, fill slots 0 to 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.my_fans_button, 4);
    }
    // views
    public final cn.pririrex.www.views.CircleImageView myFansAvatar;
    public final android.widget.ImageView myFansButton;
    public final android.widget.RelativeLayout myFansLayout;
    public final android.widget.TextView myFansNickname;
    public final android.widget.ImageView redPoint;
    // variables
    private cn.pririrex.www.entities.FocusFansInfo.UserInfo mInfo;
    private boolean mIsShowRedPoint;

    public ItemMyFansBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The slot count of 5 must cover the highest index read below, which is 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.myFansAvatar = (cn.pririrex.www.views.CircleImageView) bindings[1];
        this.myFansAvatar.setTag(null);
        this.myFansButton = (android.widget.ImageView) bindings[4];
        this.myFansLayout = (android.widget.RelativeLayout) bindings[0];
        this.myFansLayout.setTag(null);
        this.myFansNickname = (android.widget.TextView) bindings[2];
        this.myFansNickname.setTag(null);
        this.redPoint = (android.widget.ImageView) bindings[3];
        this.redPoint.setTag(null);
        setRootTag(root);
        // Scheduling a full bind here means the views are written even if no variable is ever set;
        // with a null info, avatar and nickname receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing it drops any pending bits, which loses nothing
                // because 0x4 falls inside both masks used in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes id 34 to setIsShowRedPoint and id 24 to setInfo, and returns false for any other id.
     * The (boolean) cast unboxes, so a null or non-Boolean value for id 34 throws.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (34 == variableId) {
                setIsShowRedPoint((boolean) variable);
            }
            else if (24 == variableId) {
                setInfo((cn.pririrex.www.entities.FocusFansInfo.UserInfo) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * The field is written before the bit is set, so a bind triggered by this bit reads the new
     * value. Repeated calls before the bind only OR the same bit again.
     */
    public void setIsShowRedPoint(boolean IsShowRedPoint) {
        this.mIsShowRedPoint = IsShowRedPoint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public boolean getIsShowRedPoint() {
        return mIsShowRedPoint;
    }
    /**
     * Follows the same pattern with bit 0x2 and id 24. A null info clears the avatar and nickname
     * on the next bind.
     */
    public void setInfo(cn.pririrex.www.entities.FocusFansInfo.UserInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public cn.pririrex.www.entities.FocusFansInfo.UserInfo getInfo() {
        return mInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next bind instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean IsShowRedPoint = mIsShowRedPoint;
        java.lang.String infoAvatar = null;
        java.lang.String infoNickname = null;
        cn.pririrex.www.entities.FocusFansInfo.UserInfo info = mInfo;

        // The mask 0x6 combines the info bit 0x2 with the full-refresh bit 0x4. After only
        // setIsShowRedPoint, dirtyFlags is 0x1, and 0x1 & 0x6 = 0, so the avatar is not reloaded.
        if ((dirtyFlags & 0x6L) != 0) {


            if (info != null) {
                // read info.avatar
                infoAvatar = info.getAvatar();
                // read info.nickname
                infoNickname = info.getNickname();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            cn.pririrex.www.utils.DataBindingStaticMethodUtil.setImages(this.myFansAvatar, infoAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.myFansNickname, infoNickname);
        }
        // The mask 0x5 combines the red-point bit 0x1 with 0x4. After only setInfo, 0x2 & 0x5 = 0
        // leaves the red point untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            cn.pririrex.www.utils.DataBindingStaticMethodUtil.redPoint(this.redPoint, IsShowRedPoint);
        }
    }

    public static ItemMyFansBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyFansBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ItemMyFansBinding) DataBindingUtil.inflate(inflater, R.layout.item_my_fans, root, attachToRoot,
                bindingComponent);
    }

    public static ItemMyFansBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyFansBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and then passes through the same tag check as any
        // other view.
        return bind(inflater.inflate(R.layout.item_my_fans, null, false), bindingComponent);
    }

    public static ItemMyFansBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyFansBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker string is accepted; any other root throws
        // and the exception reports the tag it found.
        if (!"layout/item_my_fans_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyFansBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IsShowRedPoint
        flag 1 (0x2L): info
        flag 2 (0x4L): null
    flag mapping end*/
}

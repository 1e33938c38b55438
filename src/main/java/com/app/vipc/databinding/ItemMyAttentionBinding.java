/*
 * Binds one followed-user row with an avatar image, a nickname and a follow button whose label,
 * top drawable and text color all depend on the user's unfoucus flag. A view from the
 * item_my_attention layout is checked by bind and wrapped by the constructor, which exposes the
 * four views as public fields. setInfo stores a FocusFansInfo.UserInfo, raises dirty bit 0x1 and
 * requests a rebind. executeBindings then reads avatar, nickname and the flag, resolves the
 * button's label, drawable and color from that one flag, and writes everything to the views.
 * mDirtyFlags, guarded by the binding's monitor, is the state shared by setInfo, invalidateAll and
 * executeBindings.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.FocusFansInfo;
import cn.pririrex.www.views.CircleImageView;

import com.app.vipc.R;

public class ItemMyAttentionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The views are public, so code holding the binding can reach them directly, for example to
     * handle button clicks.
     */
    public final CircleImageView myAttentionAvatar;
    public final TextView myAttentionButton;
    public final RelativeLayout myAttentionLayout;
    public final TextView myAttentionNickname;
    /**
     * Bit 0x1 marks new user info and bit 0x2 a full refresh; the -1 start value is replaced by 2
     * in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private FocusFansInfo.UserInfo mInfo;

    public ItemMyAttentionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four tagged views come back at fixed indexes: 0 the root layout, 1 avatar, 2 nickname, 3
        // button.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        myAttentionAvatar = (CircleImageView) bindings[1];
        myAttentionAvatar.setTag(null);
        myAttentionButton = (TextView) bindings[3];
        myAttentionButton.setTag(null);
        myAttentionLayout = (RelativeLayout) bindings[0];
        myAttentionLayout.setTag(null);
        myAttentionNickname = (TextView) bindings[2];
        myAttentionNickname.setTag(null);
        setRootTag(root);
        // Queues a first full pass, so the button shows a state even before setInfo is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit remains, from construction or a setter call until
            // executeBindings clears them.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 24 is accepted, the id setInfo notifies; other ids return false,
            // and a value that is not a UserInfo throws ClassCastException at the cast.
            case 24 :
                setInfo((FocusFansInfo.UserInfo) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the user info and schedules a rebind; the avatar, nickname and button update when
     * executeBindings runs.
     */
    public void setInfo(FocusFansInfo.UserInfo Info) {
        this.mInfo = Info;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public FocusFansInfo.UserInfo getInfo() {
        return mInfo;
    }

    /**
     * No observable fields are watched, so every field change is left unhandled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies then clears the flags under the lock, so a setInfo call made during this pass
        // sets a fresh bit and is applied by a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoAvatar = null;
        java.lang.String infoUnfoucusButtonTextAddTint = null;
        android.graphics.drawable.Drawable myAttentionButtonAndroidDrawableNotFocusYetMyAttentionButtonAndroidDrawableHasFocused = null;
        boolean infoUnfoucus = false;
        java.lang.String infoNickname = null;
        int infoUnfoucusMyAttentionButtonAndroidColorFocusTextColorMyAttentionButtonAndroidColorTextGrey = 0;
        // Read once into a local so the avatar, nickname and button state all come from the same
        // UserInfo in this pass.
        cn.pririrex.www.entities.FocusFansInfo.UserInfo Info = mInfo;

        if ((dirtyFlags & 0x3L) != 0) {


            // With null info the strings stay null and infoUnfoucus stays false.
            if (Info != null) {
                // read info.avatar
                infoAvatar = Info.getAvatar();
                // read info.unfoucus
                infoUnfoucus = Info.isUnfoucus();
                // read info.nickname
                infoNickname = Info.getNickname();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (infoUnfoucus) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }


            // read info.unfoucus ? "加关注" : "取消关注"
            infoUnfoucusButtonTextAddTint = infoUnfoucus ? ("加关注") : ("取消关注");
            // read info.unfoucus ? @drawable/not_focus_yet : @drawable/has_focused
            myAttentionButtonAndroidDrawableNotFocusYetMyAttentionButtonAndroidDrawableHasFocused = infoUnfoucus ? getDrawableFromResource(myAttentionButton, R.drawable.not_focus_yet) : getDrawableFromResource(myAttentionButton, R.drawable.has_focused);
            // read info.unfoucus ? @color/focusTextColor : @color/textGrey
            infoUnfoucusMyAttentionButtonAndroidColorFocusTextColorMyAttentionButtonAndroidColorTextGrey = infoUnfoucus ? getColorFromResource(myAttentionButton, R.color.focusTextColor) : getColorFromResource(myAttentionButton, R.color.textGrey);
        }
        // The three button properties move together with infoUnfoucus. When it is true the button
        // shows the first fixed label, the not_focus_yet drawable on top and focusTextColor; when
        // it is false it shows the second label, has_focused and textGrey. Null info leaves the
        // flag false, so the second set is shown.
        if ((dirtyFlags & 0x3L) != 0) {

            // Avatar loading is delegated to DataBindingStaticMethodUtil.setImages with the avatar
            // string, which is null when there is no info.
            cn.pririrex.www.utils.DataBindingStaticMethodUtil.setImages(this.myAttentionAvatar, infoAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.myAttentionButton, infoUnfoucusButtonTextAddTint);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.myAttentionButton, myAttentionButtonAndroidDrawableNotFocusYetMyAttentionButtonAndroidDrawableHasFocused);
            // The color is an already resolved color int and is set straight on the view, not
            // through an adapter.
            this.myAttentionButton.setTextColor(infoUnfoucusMyAttentionButtonAndroidColorFocusTextColorMyAttentionButtonAndroidColorTextGrey);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.myAttentionNickname, infoNickname);
        }
    }

    /**
     * Inflates item_my_attention into root with the default binding component.
     */
    public static ItemMyAttentionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyAttentionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemMyAttentionBinding>inflate(inflater, R.layout.item_my_attention, root, attachToRoot, bindingComponent);
    }

    public static ItemMyAttentionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, then routes through bind so the tag check still runs.
     */
    public static ItemMyAttentionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_my_attention, null, false), bindingComponent);
    }

    public static ItemMyAttentionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyAttentionBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other tag, or none, throws
        // RuntimeException naming what was found.
        if (!"layout/item_my_attention_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyAttentionBinding(bindingComponent, view);
    }

}

/*
 * Binds one AdvertInfo to a header row made of an avatar image and two text views. Callers get an
 * instance through inflate or bind, then pass data with setInfo or setVariable. Each setter
 * records a bit in mDirtyFlags and requests a rebind, and executeBindings later reads info.content
 * and writes the avatar URL, nickname and post time into the views. The dirty bits are read and
 * written only under the object's lock, so a setter that races with a binding pass either lands in
 * the current snapshot or triggers the next pass.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.utils.Common;

import com.app.vipc.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CircleAdvertHeaderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final CircleImageView HeadPortrait;
    public final TextView NickName;
    public final TextView postTime;
    private AdvertInfo mInfo;
    private final RelativeLayout rootLayout;
    /**
     * Bit 0x1 marks a new info and bit 0x2 marks a full invalidate. The starting value of -1 lasts
     * only until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    public CircleAdvertHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are four slots: index 0 is the root RelativeLayout, and 1 to 3 are the avatar and
        // the two text views. Clearing each tag afterwards removes the markers that mapBindings
        // used to find them.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.HeadPortrait = (CircleImageView) bindings[1];
        this.HeadPortrait.setTag(null);
        this.NickName = (TextView) bindings[2];
        this.NickName.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.postTime = (TextView) bindings[3];
        this.postTime.setTag(null);
        setRootTag(root);
        // Forces the first binding pass, so the views are written once even if setInfo is never
        // called; in that case they receive null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops a pending 0x1 bit, and no update is lost because
            // 0x2 falls under the same 0x3 mask that rebinds everything.
            mDirtyFlags = 2;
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
        switch (variableId) {
            // Only variable id 24 is accepted; any other id returns false, which tells the caller
            // this layout has no such variable.
            case 24:
                setInfo((AdvertInfo) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setInfo(AdvertInfo Info) {
        this.mInfo = Info;
        synchronized (this) {
            // The field is written before the lock, but the dirty bit is set inside it so that the
            // snapshot in executeBindings sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public AdvertInfo getInfo() {
        return mInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing under the lock means a setter called during this pass sets
            // a fresh bit and schedules another pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String infoContentNickname = null;
        String infoContentPostTime = null;
        AdvertInfo.Content infoContent = null;
        String infoContentAvatar = null;
        AdvertInfo info = mInfo;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null info or a null content leaves all three strings null, so the text views are
            // given null text and the image loader is handed a null URL with the placeholder
            // drawable.
            if (info != null) {
                // read info.content
                infoContent = info.getContent();
            }

            if (infoContent != null) {
                // read info.content.nickname
                infoContentNickname = infoContent.getNickname();
                // read info.content.postTime
                infoContentPostTime = infoContent.getPostTime();
                // read info.content.avatar
                infoContentAvatar = infoContent.getAvatar();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            Common.imageLoader(this.HeadPortrait, infoContentAvatar, getDrawableFromResource(this.HeadPortrait, R.drawable.new_avatar_place_holder));
            TextViewBindingAdapter.setText(this.NickName, infoContentNickname);
            TextViewBindingAdapter.setText(this.postTime, infoContentPostTime);
        }
    }

    public static CircleAdvertHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CircleAdvertHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                    DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CircleAdvertHeaderBinding>inflate(inflater, R.layout.circle_advert_header, root, attachToRoot, bindingComponent);
    }

    public static CircleAdvertHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CircleAdvertHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent the layout is inflated detached and then passed through bind, so the
        // layout tag check below still applies.
        return bind(inflater.inflate(R.layout.circle_advert_header, null, false), bindingComponent);
    }

    public static CircleAdvertHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CircleAdvertHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of the matching layout carries this tag. The constructor clears the root's
        // tag, so binding the same view a second time also fails here, with the actual tag in the
        // message.
        if (!"layout/circle_advert_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleAdvertHeaderBinding(bindingComponent, view);
    }
}

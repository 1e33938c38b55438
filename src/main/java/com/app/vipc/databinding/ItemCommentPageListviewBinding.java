/*
 * Binds one comment row of the item_comment_page_listview layout from a single CommentInfo
 * variable. setData sets a dirty bit and requests a rebind. executeBindings then reads the
 * content, avatar, source, supported flag, submit time, wonderful count and nickname in one go,
 * and writes all of them to the seven bound views. The source, time and avatar go to static
 * helpers in CommentsAdapter and DataBindingStaticMethodUtil, while the text and drawable go
 * through the standard TextViewBindingAdapter. ReplyRoot is located by id but not bound here.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.vipc.R;

public class ItemCommentPageListviewBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ReplyRoot is found by id and placed in slot 7. Slots 0 to 6 come from layout tags.
        sViewsWithIds.put(R.id.ReplyRoot, 7);
    }
    // views
    public final cn.pririrex.www.views.FloorView ReplyRoot;
    public final android.widget.TextView Source;
    public final cn.pririrex.www.views.CircleImageView avatar;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView tvComment;
    public final android.widget.TextView tvNickName;
    public final android.widget.TextView tvSupportCount;
    public final android.widget.TextView tvTime;
    // variables
    private cn.pririrex.www.entities.CommentInfo mData;

    public ItemCommentPageListviewBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The count of 0 means that no fields are observed, so onFieldChange has nothing to match.
        super(bindingComponent, root, 0);
        // Slots are 0 for the root, 1 for avatar, 2 for tvNickName, 3 for tvTime, 4 for Source, 5
        // for tvSupportCount, 6 for tvComment and 7 for ReplyRoot.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ReplyRoot = (cn.pririrex.www.views.FloorView) bindings[7];
        this.Source = (android.widget.TextView) bindings[4];
        this.Source.setTag(null);
        this.avatar = (cn.pririrex.www.views.CircleImageView) bindings[1];
        this.avatar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvComment = (android.widget.TextView) bindings[6];
        this.tvComment.setTag(null);
        this.tvNickName = (android.widget.TextView) bindings[2];
        this.tvNickName.setTag(null);
        this.tvSupportCount = (android.widget.TextView) bindings[5];
        this.tvSupportCount.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[3];
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "all" bit. Every block in executeBindings tests 0x3, which covers it.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // 13 is the only id accepted, and the value is cast to CommentInfo. Any other id returns
        // false.
        boolean variableSet = true;
        switch (variableId) {
            case 13 :
                setData((cn.pririrex.www.entities.CommentInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1. Because there is one variable and a single mask of 0x3, every view is
     * rewritten even when only one field of data differs.
     */
    public void setData(cn.pririrex.www.entities.CommentInfo Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Returns the stored object as it is.
     */
    public cn.pririrex.www.entities.CommentInfo getData() {
        return this.mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setData call that arrives mid-pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when data is null: null strings, supported false
        // and wonderful 0.
        java.lang.String stringDataContent = null;
        java.lang.String stringDataAvatar = null;
        boolean dataSupported = false;
        java.lang.String dataSource = null;
        cn.pririrex.www.entities.CommentInfo data = mData;
        java.lang.String dataSubmitTime = null;
        boolean dataSupportedBoolean = false;
        int dataWonderful = 0;
        java.lang.String dataNickname = null;
        android.graphics.drawable.Drawable dataSupportedTvSupportCountAndroidDrawableSupportSelectedTvSupportCountAndroidDrawableSupport = null;
        java.lang.String dataWonderfulJavaLangStringCreate0 = null;

        // With null data the count text becomes "0", since "" + 0 is "0", and the other text views
        // get null.
        if ((dirtyFlags & 0x3L) != 0) {


                // The null guard keeps the defaults above instead of dereferencing null.
                if (data != null) {
                    // read data.content
                    stringDataContent = data.getContent();
                    // read data.avatar
                    stringDataAvatar = data.getAvatar();
                    // read data.source
                    dataSource = data.getSource();
                    // read data.supported
                    dataSupported = data.isSupported();
                    // read data.submitTime
                    dataSubmitTime = data.getSubmitTime();
                    // read data.wonderful
                    dataWonderful = data.getWonderful();
                    // read data.nickname
                    dataNickname = data.getNickname();
                }


                // read ("") + (data.wonderful)
                dataWonderfulJavaLangStringCreate0 = ("" + dataWonderful);
        }
        // supported true picks support_selected and makes the count view not clickable. false
        // picks support and keeps it clickable, so the count is clickable only while supported is
        // false.
        if ((dirtyFlags & 0x3L) != 0) {

                // read data.supported ? @drawable/support_selected : @drawable/support
                dataSupportedTvSupportCountAndroidDrawableSupportSelectedTvSupportCountAndroidDrawableSupport = ((dataSupported) ? (getDrawableFromResource(tvSupportCount, R.drawable.support_selected)) : (getDrawableFromResource(tvSupportCount, R.drawable.support)));
                // read !data.supported
                dataSupportedBoolean = !dataSupported;
        }
        // All seven views are written in one block under the same mask, so they always show the
        // same CommentInfo.
        if ((dirtyFlags & 0x3L) != 0) {

            // The source and the submit time are passed as raw strings, together with the target
            // view, to CommentsAdapter's static methods. The avatar string goes to
            // DataBindingStaticMethodUtil.setImages.
            cn.pririrex.www.adapters.CommentsAdapter.getSource(this.Source, dataSource);
            cn.pririrex.www.utils.DataBindingStaticMethodUtil.setImages(this.avatar, stringDataAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, stringDataContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, dataNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSupportCount, dataWonderfulJavaLangStringCreate0);
            // This must use the negated flag computed above; passing dataSupported directly would
            // invert when the count can be clicked.
            this.tvSupportCount.setClickable(dataSupportedBoolean);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.tvSupportCount, dataSupportedTvSupportCountAndroidDrawableSupportSelectedTvSupportCountAndroidDrawableSupport);
            cn.pririrex.www.adapters.CommentsAdapter.time(this.tvTime, dataSubmitTime);
        }
    }

    /**
     * Overloads that pass a parent go through DataBindingUtil.inflate, while those without one
     * inflate with a null parent and then call bind.
     */
    public static ItemCommentPageListviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCommentPageListviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ItemCommentPageListviewBinding) DataBindingUtil.inflate(inflater, R.layout.item_comment_page_listview,
                root, attachToRoot, bindingComponent);
    }

    public static ItemCommentPageListviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCommentPageListviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_comment_page_listview, null, false), bindingComponent);
    }

    public static ItemCommentPageListviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a view whose tag is "layout/item_comment_page_listview_0" is accepted. Any other tag,
     * null included, throws RuntimeException with the tag in the message.
     */
    public static ItemCommentPageListviewBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_comment_page_listview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommentPageListviewBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: data
        0x2L: all
    */
}

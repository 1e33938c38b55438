/*
 * Binds a comment-section header: a single TextView whose text, text color and left drawable are
 * chosen from a numeric type. setType or invalidateAll sets a dirty bit and requests a rebind.
 * executeBindings maps type 1 to the hot-comment text, HotCommentHint color and hot placeholder
 * drawable, type 2 to the latest-comment text, LatestCommentHint color and new-comment
 * placeholder, and any other value to an empty text, color 0 and no drawable. Bit 1 marks a new
 * type and bit 2 a full invalidation; higher bits are set only within one pass to steer which
 * branch values get computed.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.vipc.R;

public class HeaderArticleCommentBinding extends ViewDataBinding {
    /**
     * With no includes and no ids, the only mapped view is the root TextView at index 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    private long mType;
    public final TextView tvHint;

    public HeaderArticleCommentBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.tvHint = (TextView) bindings[0];
        this.tvHint.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes the mask 3 in executeBindings, so the current mType is applied
            // again.
            this.mDirtyFlags = 2;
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

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 80:
                // The variable is unboxed from Long: a null throws NullPointerException and any
                // other type throws ClassCastException.
                setType(((Long) variable).longValue());
                return true;
            default:
                return false;
        }
    }

    /**
     * mType defaults to 0, so until this is called the view gets the result for types other than 1
     * and 2.
     */
    public void setType(long Type) {
        this.mType = Type;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    public long getType() {
        return this.mType;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        int tvHintTypeEq2TvHintColorLatestcommentHintTvHintColorNull;
        Drawable tvHintTypeEq2TvHintDrawableNewCommnetPlaceholderTvHintDrawableNull;
        long dirtyFlags;
        long dirtyFlags2;
        synchronized (this) {
            // Taking and zeroing the bits under the lock means a setType during this pass triggers
            // another pass instead of being lost.
            dirtyFlags2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String tvHintTypeEq1TextCommentHot = null;
        boolean tvHintTypeEq2 = false;
        String tvHintTypeEq2TextCommentLatest = null;
        int tvHintTypeEq1TvHintColorHotcommentHintTvHintColorNullTvHintColorLatestcommentHint = 0;
        Drawable tvHintTypeEq1TvHintDrawableHotPalceholderTvHintDrawableNullTvHintDrawableNewCommnetPlaceholderTvHintDrawableNull = null;
        long type = this.mType;
        boolean tvHintTypeEq1 = false;
        if ((3 & dirtyFlags2) != 0) {
            // Type 1 adds bits 8, 2048 and 8192 to mark the hot-comment branch; any other value
            // adds 4, 1024 and 4096, the branches that still depend on whether type is 2.
            if (type == 1) {
                tvHintTypeEq1 = true;
            }
            if ((3 & dirtyFlags2) != 0) {
                if (tvHintTypeEq1) {
                    dirtyFlags = dirtyFlags2 | 8 | 2048 | 8192;
                } else {
                    dirtyFlags = dirtyFlags2 | 4 | 1024 | 4096;
                }
                dirtyFlags2 = dirtyFlags;
            }
        }
        // 5124 is 4096 | 1024 | 4, so this block runs only when type is not 1. Example: type 2
        // yields the latest-comment text, LatestCommentHint color and new_commnet_placeholder
        // drawable; type 3 yields an empty string, 0 and null.
        if ((5124 & dirtyFlags2) != 0) {
            if (type == 2) {
                tvHintTypeEq2 = true;
            }
            if ((4096 & dirtyFlags2) != 0) {
                if (tvHintTypeEq2) {
                    dirtyFlags2 |= 32;
                } else {
                    dirtyFlags2 |= 16;
                }
            }
            if ((1024 & dirtyFlags2) != 0) {
                if (tvHintTypeEq2) {
                    dirtyFlags2 |= 128;
                } else {
                    dirtyFlags2 |= 64;
                }
            }
            if ((4 & dirtyFlags2) != 0) {
                if (tvHintTypeEq2) {
                    dirtyFlags2 |= 512;
                } else {
                    dirtyFlags2 |= 256;
                }
            }
            tvHintTypeEq2TextCommentLatest = (dirtyFlags2 & 4096) != 0 ? tvHintTypeEq2 ? "最新评论" : "" : tvHintTypeEq2TextCommentLatest;
            if ((1024 & dirtyFlags2) != 0) {
                tvHintTypeEq2TvHintColorLatestcommentHintTvHintColorNull = tvHintTypeEq2 ? getColorFromResource(this.tvHint, R.color.LatestCommentHint) : 0;
            } else {
                tvHintTypeEq2TvHintColorLatestcommentHintTvHintColorNull = 0;
            }
            tvHintTypeEq2TvHintDrawableNewCommnetPlaceholderTvHintDrawableNull = (4 & dirtyFlags2) != 0 ? tvHintTypeEq2 ? getDrawableFromResource(this.tvHint, R.drawable.new_commnet_placeholder) : null : null;
        } else {
            tvHintTypeEq2TvHintColorLatestcommentHintTvHintColorNull = 0;
            tvHintTypeEq2TvHintDrawableNewCommnetPlaceholderTvHintDrawableNull = null;
        }
        if ((3 & dirtyFlags2) != 0) {
            // A clear bit 8 means type was not 1, so the text comes from the type-2 step.
            if ((dirtyFlags2 & 8) == 0) {
                tvHintTypeEq1TextCommentHot = tvHintTypeEq2TextCommentLatest;
            } else if (tvHintTypeEq1) {
                tvHintTypeEq1TextCommentHot = "热门评论";
            } else {
                tvHintTypeEq1TextCommentHot = tvHintTypeEq2TextCommentLatest;
            }
            // For types other than 1 and 2 the color is 0, which as an ARGB int is fully
            // transparent.
            tvHintTypeEq1TvHintColorHotcommentHintTvHintColorNullTvHintColorLatestcommentHint = tvHintTypeEq1 ? getColorFromResource(this.tvHint, R.color.HotCommentHint) : tvHintTypeEq2TvHintColorLatestcommentHintTvHintColorNull;
            tvHintTypeEq1TvHintDrawableHotPalceholderTvHintDrawableNullTvHintDrawableNewCommnetPlaceholderTvHintDrawableNull = tvHintTypeEq1 ? getDrawableFromResource(this.tvHint, R.drawable.hot_comment_palceholder) : tvHintTypeEq2TvHintDrawableNewCommnetPlaceholderTvHintDrawableNull;
        }
        // Text color, left drawable and text are applied together whenever the type changes or a
        // full invalidation happened.
        if ((3 & dirtyFlags2) != 0) {
            this.tvHint.setTextColor(tvHintTypeEq1TvHintColorHotcommentHintTvHintColorNullTvHintColorLatestcommentHint);
            TextViewBindingAdapter.setDrawableLeft(this.tvHint, tvHintTypeEq1TvHintDrawableHotPalceholderTvHintDrawableNullTvHintDrawableNewCommnetPlaceholderTvHintDrawableNull);
            TextViewBindingAdapter.setText(this.tvHint, tvHintTypeEq1TextCommentHot);
        }
    }

    public static HeaderArticleCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderArticleCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HeaderArticleCommentBinding) DataBindingUtil.inflate(inflater, R.layout.header_article_comment, root, attachToRoot, bindingComponent);
    }

    public static HeaderArticleCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderArticleCommentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.header_article_comment, (ViewGroup) null, false), bindingComponent);
    }

    public static HeaderArticleCommentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderArticleCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/header_article_comment_0".equals(view.getTag())) {
            return new HeaderArticleCommentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

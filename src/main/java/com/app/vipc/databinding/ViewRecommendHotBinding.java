/*
 * Binds a recommendation card layout to a RecommendationInfo.HotEntity, copying titles and about
 * texts from its left1, right1 and right2 children into five TextViews. setHot or setVariable
 * stores the entity, sets a dirty bit and schedules a rebind. executeBindings later takes and
 * clears the bits under the lock, walks the entity with a null check at each level and pushes the
 * texts. The views found by id are exposed as public fields so callers can fill or wire them;
 * three of the five bound TextViews are private.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.RecommendationInfo;

import com.app.vipc.R;

public class ViewRecommendHotBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Values are slots in the bindings array. The ids take slots 6 to 12. Slots 1 to 5 hold
        // the bound TextViews, which are not listed here, and slot 0 is the root, for 13 slots in
        // all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left1, 6);
        sViewsWithIds.put(R.id.bigImage, 7);
        sViewsWithIds.put(R.id.right1, 8);
        sViewsWithIds.put(R.id.right2, 9);
        sViewsWithIds.put(R.id.bottom1, 10);
        sViewsWithIds.put(R.id.tag, 11);
        sViewsWithIds.put(R.id.title, 12);
    }

    // views
    public final ImageView bigImage;
    public final TextView bigTitle;
    public final TextView bigTitle2;
    public final RelativeLayout bottom1;
    public final FrameLayout layoutHotRoot;
    public final RelativeLayout left1;
    private final TextView left1Title;
    private final TextView right1About;
    private final TextView right2About;
    public final RelativeLayout right1;
    public final RelativeLayout right2;
    public final TextView tag;
    public final TextView title;
    // variables
    private RecommendationInfo.HotEntity mHot;

    /**
     * Bit 0x1 marks hot as changed and bit 0x2 marks a full invalidation. The initial -1 sets
     * every bit until the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    public ViewRecommendHotBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are 13 slots: the root at 0, the five bound TextViews at 1 to 5 and the id-mapped
        // views at 6 to 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.bigImage = (android.widget.ImageView) bindings[7];
        // The root and the views in slots 1 to 5 have their tags cleared after lookup. The
        // id-mapped views are not touched.
        this.bigTitle = (android.widget.TextView) bindings[2];
        this.bigTitle.setTag(null);
        this.bigTitle2 = (android.widget.TextView) bindings[4];
        this.bigTitle2.setTag(null);
        this.bottom1 = (android.widget.RelativeLayout) bindings[10];
        this.layoutHotRoot = (android.widget.FrameLayout) bindings[0];
        this.layoutHotRoot.setTag(null);
        this.left1 = (android.widget.RelativeLayout) bindings[6];
        this.left1Title = (android.widget.TextView) bindings[1];
        this.left1Title.setTag(null);
        this.right1About = (android.widget.TextView) bindings[3];
        this.right1About.setTag(null);
        this.right2About = (android.widget.TextView) bindings[5];
        this.right2About.setTag(null);
        this.right1 = (android.widget.RelativeLayout) bindings[8];
        this.right2 = (android.widget.RelativeLayout) bindings[9];
        this.tag = (android.widget.TextView) bindings[11];
        this.title = (android.widget.TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = false;
        // Returns true only for the hot id, and other ids return false. A value of another type
        // fails the cast with ClassCastException.
        switch (variableId) {
            // 20: binding id of the "hot" variable
            case 20 :
                setHot((RecommendationInfo.HotEntity) variable);
                return true;
        }
        return variableSet;
    }

    public void setHot(RecommendationInfo.HotEntity Hot) {
        // The reference is stored as given. Changes made later inside the entity are not observed,
        // so setHot or invalidateAll must be called again to refresh the texts.
        this.mHot = Hot;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public RecommendationInfo.HotEntity getHot() {
        return mHot;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the superclass was given a count of 0, so no
        // field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step, and the views are updated afterwards
        // outside the lock. A setHot during the pass sets a fresh bit and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, so any text whose source is missing ends up null in its
        // view.
        java.lang.String hotLeft1Title = null;
        java.lang.String hotRight2Title = null;
        java.lang.String hotRight2About = null;
        cn.pririrex.www.entities.RecommendationInfo.HotEntity.Left1Entity hotLeft1 = null;
        java.lang.String hotRight1Title = null;
        cn.pririrex.www.entities.RecommendationInfo.HotEntity hotObj = null;
        cn.pririrex.www.entities.RecommendationInfo.HotEntity.Right1Entity hotRight1 = null;
        java.lang.String hotRight1About = null;
        cn.pririrex.www.entities.RecommendationInfo.HotEntity.Right2Entity hotRight2 = null;

        // Either bit passes the 0x3 mask, so a pass after setHot (0x1) or after invalidateAll
        // (0x2) rereads every text.
        if ((dirtyFlags & 0x3L) != 0) {


            // read hot
            hotObj = mHot;
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // A null hot leaves all three children null, so every text below is null and all
                // five TextViews receive null.
                if (hotObj != null) {
                    // read hot.left1
                    hotLeft1 = hotObj.getLeft1();
                    // read hot.right1
                    hotRight1 = hotObj.getRight1();
                    // read hot.right2
                    hotRight2 = hotObj.getRight2();
                }


                // read hot.left1.title
                hotLeft1Title = hotLeft1 != null ? hotLeft1.getTitle() : null;

                // read hot.right1.about
                hotRight1About = hotRight1 != null ? hotRight1.getAbout() : null;
                // read hot.right1.title
                hotRight1Title = hotRight1 != null ? hotRight1.getTitle() : null;

                // read hot.right2.about
                hotRight2About = hotRight2 != null ? hotRight2.getAbout() : null;
                // read hot.right2.title
                hotRight2Title = hotRight2 != null ? hotRight2.getTitle() : null;
        }
        // Example: a hot whose right1 is null and whose right2 is present gives bigTitle and
        // right1About null, while bigTitle2 and right2About get right2's title and about text.
        if ((dirtyFlags & 0x3L) != 0) {

            // Note the pairing: bigTitle shows right1's title and bigTitle2 shows right2's title,
            // while left1Title shows left1's title.
            TextViewBindingAdapter.setText(this.bigTitle, hotRight1Title);
            TextViewBindingAdapter.setText(this.bigTitle2, hotRight2Title);
            TextViewBindingAdapter.setText(this.left1Title, hotLeft1Title);
            TextViewBindingAdapter.setText(this.right1About, hotRight1About);
            TextViewBindingAdapter.setText(this.right2About, hotRight2About);
        }
    }

    public static ViewRecommendHotBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewRecommendHotBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                  DataBindingComponent bindingComponent) {
        return (ViewRecommendHotBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_recommend_hot, root, attachToRoot, bindingComponent);
    }

    public static ViewRecommendHotBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewRecommendHotBinding inflate(LayoutInflater inflater,
                                                  DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_recommend_hot, null, false), bindingComponent);
    }

    public static ViewRecommendHotBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewRecommendHotBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, including null, throws
        // RuntimeException before a binding is built.
        if (!"layout/view_recommend_hot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewRecommendHotBinding(bindingComponent, view);
    }
}

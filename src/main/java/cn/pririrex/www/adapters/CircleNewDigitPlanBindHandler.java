/*
 * Chooses and binds the number area of lottery plan posts inside the common post layout.
 * getItemViewType picks a type from which digit fields the post carries. onCreateViewHolder
 * inflates the matching ViewStub of the post binding and wraps both bindings in a DigitViewHolder.
 * onBindViewHolder sets the post data and then fills numbers, bonus and issue according to the
 * concrete class of the stub's binding. Posts without digit data get PLAIN and a holder whose
 * digit binding is null.
 */
package cn.pririrex.www.adapters;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.views.CirclePostItemBaseViewHolder;

import com.app.vipc.databinding.CirclePostItemLayoutBinding;
import com.app.vipc.databinding.Viewstub3dForListZxBinding;
import com.app.vipc.databinding.ViewstubSend3dForListBinding;
import com.app.vipc.databinding.ViewstubSsqForListBinding;

/**
 * 数字彩方案帖子的 binder：双色球/大乐透、福彩3D/排列三组选、直选各用帖子布局里的一个 ViewStub。
 * 返回的 view type 不能是 1、2、11、-100（MyCirclePlanRecyclerViewAdapter 自己处理的类型）。
 */
public class CircleNewDigitPlanBindHandler {

    public static final int PLAIN = 6;
    public static final int SSQ_DLT = 3;
    public static final int DIGIT3_ZH = 4;
    public static final int DIGIT3_ZX = 5;

    /**
     * The order of checks matters: a post with both digit and digit3 is treated as SSQ_DLT. Within
     * digit3, a non-null zx selects DIGIT3_ZX and anything else DIGIT3_ZH.
     */
    public int getItemViewType(CircleBasePostItemInfo info) {
        if (info.getDigit() != null) {
            return SSQ_DLT;
        }
        if (info.getDigit3() != null) {
            return info.getDigit3().getZx() != null ? DIGIT3_ZX : DIGIT3_ZH;
        }
        return PLAIN;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(CirclePostItemLayoutBinding binding, int viewType) {
        // Stays null for PLAIN or any unlisted type, so the holder has no number area.
        ViewDataBinding digitBinding = null;
        switch (viewType) {
            case SSQ_DLT:
                // A stub that is already inflated passes null, so the holder carries no digit
                // binding. Each stub is inflated only once per post binding.
                digitBinding = inflate(binding.ShareSsqDltPlanLayout.isInflated() ? null : binding.ShareSsqDltPlanLayout.getViewStub().inflate());
                break;
            case DIGIT3_ZH:
                digitBinding = inflate(binding.Share3DPlanLayout.isInflated() ? null : binding.Share3DPlanLayout.getViewStub().inflate());
                break;
            case DIGIT3_ZX:
                digitBinding = inflate(binding.Share3DZxPlanLayout.isInflated() ? null : binding.Share3DZxPlanLayout.getViewStub().inflate());
                break;
        }
        return new DigitViewHolder(binding.getRoot(), binding, digitBinding);
    }

    private ViewDataBinding inflate(View view) {
        // bind attaches a generated binding to the inflated stub view. The class of that binding
        // is what onBindViewHolder later dispatches on.
        return view == null ? null : DataBindingUtil.bind(view);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, CircleBasePostItemInfo info) {
        // Holders of any other class are left untouched.
        if (!(holder instanceof DigitViewHolder)) {
            return;
        }
        DigitViewHolder viewHolder = (DigitViewHolder) holder;
        viewHolder.getBinding().setInfo(info);
        viewHolder.getBinding().executePendingBindings();

        ViewDataBinding digitBinding = viewHolder.getDigitBinding();
        // Dispatches on the binding's class rather than on viewType, so a null digit binding, as
        // for plain posts, falls through every branch.
        if (digitBinding instanceof ViewstubSsqForListBinding) {
            ViewstubSsqForListBinding ssqBinding = (ViewstubSsqForListBinding) digitBinding;
            ssqBinding.setData(info);
            ssqBinding.setInfo(info.getDigit());
        } else if (digitBinding instanceof ViewstubSend3dForListBinding) {
            ViewstubSend3dForListBinding zhBinding = (ViewstubSend3dForListBinding) digitBinding;
            // digit3 is non-null here as long as the holder was created for this post's view type.
            zhBinding.setInfo(info.getDigit3().getZh());
            zhBinding.setBonus(info.getDigit3().getBonus());
            zhBinding.setIssueInfo(info.getDigitIssue());
        } else if (digitBinding instanceof Viewstub3dForListZxBinding) {
            Viewstub3dForListZxBinding zxBinding = (Viewstub3dForListZxBinding) digitBinding;
            zxBinding.setData(info);
            zxBinding.setInfo(info.getDigit3().getZx());
            zxBinding.setBonus(info.getDigit3().getBonusZx());
        }
        // Flushes the number area after its variables are set; the post binding was flushed above.
        if (digitBinding != null) {
            digitBinding.executePendingBindings();
        }
    }

    /**
     * 数字彩方案行：帖子 binding 加上号码区的 binding（普通帖子为 null）
     */
    public static class DigitViewHolder extends CirclePostItemBaseViewHolder {
        /**
         * Null for plain posts, or when the stub had already been inflated.
         */
        private ViewDataBinding digitBinding;

        public DigitViewHolder(View view, CirclePostItemLayoutBinding binding, ViewDataBinding digitBinding) {
            super(view, binding);
            this.digitBinding = digitBinding;
        }

        @Override
        public CirclePostItemLayoutBinding getBinding() {
            return binding;
        }

        public ViewDataBinding getDigitBinding() {
            return digitBinding;
        }
    }
}

/*
 * Creates and fills view holders for circle post items, whose image grid sits in nested ViewStubs.
 * onCreateViewHolder inflates the grid stub plus one row of images in list mode, or three rows in
 * detail mode, and wraps the resulting bindings in a ViewHolder. onBindViewHolder then pushes the
 * post and the image indices 0 to 8 into those bindings. It shows the second and third rows only
 * when the post has more than three or more than six images. setContent is a data binding adapter
 * that puts the topic, in blue, in front of the post text.
 */
package cn.pririrex.www.fragments;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.views.CirclePostItemBaseViewHolder;

import com.app.vipc.R;
import com.app.vipc.databinding.CirclePostItemLayoutBinding;
import com.app.vipc.databinding.Images9LayoutBinding;
import com.app.vipc.databinding.LayoutImagesBinding;

/**
 * 帖子数据的 binder 类，用于创建并 binding adapter 中的每一个 viewholder
 */
public class MyCircleChatItemBindHandler {

    public static final int CHAT = 11;


    /**
     * Returns null when the grid stub is already inflated, since a ViewStub cannot be inflated a
     * second time; callers must pass a binding whose stub is still uninflated.
     */
    public ViewHolder onCreateViewHolder(CirclePostItemLayoutBinding binding, boolean isDetail) {
        // List mode inflates only the first image row, so the holder's second and third row
        // bindings stay null.
        if (!binding.images9Layout.isInflated() && !isDetail) {
            View view = binding.images9Layout.getViewStub().inflate();
            Images9LayoutBinding images9LayoutBinding = DataBindingUtil.bind(view);
            LayoutImagesBinding layoutImagesBinding = DataBindingUtil.bind(images9LayoutBinding.images.getViewStub().inflate());
            return new ViewHolder(binding.getRoot(), binding, images9LayoutBinding, layoutImagesBinding);
        } else if (!binding.images9Layout.isInflated() && isDetail) {
            View view = binding.images9Layout.getViewStub().inflate();

            Images9LayoutBinding images9LayoutBinding = DataBindingUtil.bind(view);
            LayoutImagesBinding layoutImagesBinding = DataBindingUtil.bind(images9LayoutBinding.images.getViewStub().inflate());
            LayoutImagesBinding layoutImagesBinding2 = DataBindingUtil.bind(images9LayoutBinding.images2.getViewStub().inflate());
            LayoutImagesBinding layoutImagesBinding3 = DataBindingUtil.bind(images9LayoutBinding.images3.getViewStub().inflate());
            return new ViewHolder(binding.getRoot(), binding, images9LayoutBinding, layoutImagesBinding, layoutImagesBinding2, layoutImagesBinding3);
        }
        return null;
    }

    /**
     * The holder must come from onCreateViewHolder; a null holder from that method fails here with
     * NullPointerException.
     */
    public void onBindViewHolder(ViewHolder viewHolder, CircleBasePostItemInfo circleBasePostItemInfo, int pos, MyCirclePlanRecyclerViewAdapter myCircleChatRecyclerViewAdapter) {

        viewHolder.getBinding().setInfo(circleBasePostItemInfo);
        // The binding is executed right away rather than on the next frame, so a recycled row does
        // not briefly show the previous post.
        viewHolder.getBinding().executePendingBindings();
        viewHolder.getImages9LayoutBinding().setChat(circleBasePostItemInfo);
        // The grid's image count is taken from the item binding's maxLines variable, not from the
        // size of the image list.
        viewHolder.getImages9LayoutBinding().setImageCount(viewHolder.getBinding().getMaxLines());
        viewHolder.getImages9LayoutBinding().executePendingBindings();
        viewHolder.getLayoutImagesBinding().setChat(circleBasePostItemInfo);
        // Each row binding shows three images chosen by the indices pos, pos2 and pos3; the first
        // row always gets 0, 1 and 2.
        viewHolder.getLayoutImagesBinding().setPos(0);
        viewHolder.getLayoutImagesBinding().setPos2(1);
        viewHolder.getLayoutImagesBinding().setPos3(2);
        viewHolder.getLayoutImagesBinding().executePendingBindings();
        // This binding is null for list holders, so only detail holders reach the extra rows.
        if (viewHolder.getLayoutImagesBinding2() != null) {
            // Example: a post with 5 images shows this row with indices 3, 4 and 5, while the
            // third row stays GONE because 5 is not above 6.
            if (circleBasePostItemInfo.getImages().size() > 3) {
                viewHolder.getLayoutImagesBinding2().getRoot().setVisibility(View.VISIBLE);
                viewHolder.getLayoutImagesBinding2().setChat(circleBasePostItemInfo);
                viewHolder.getLayoutImagesBinding2().setPos(3);
                viewHolder.getLayoutImagesBinding2().setPos2(4);
                viewHolder.getLayoutImagesBinding2().setPos3(5);
                viewHolder.getLayoutImagesBinding2().executePendingBindings();
            } else {
                // The row is hidden explicitly because a recycled holder may still be showing this
                // row from an earlier post with more images.
                viewHolder.getLayoutImagesBinding2().getRoot().setVisibility(View.GONE);
            }

        }

        if (viewHolder.getLayoutImagesBinding3() != null) {
            // Needs at least seven images; this row then carries indices 6, 7 and 8.
            if (circleBasePostItemInfo.getImages().size() > 6) {
                viewHolder.getLayoutImagesBinding3().getRoot().setVisibility(View.VISIBLE);
                viewHolder.getLayoutImagesBinding3().setChat(circleBasePostItemInfo);
                viewHolder.getLayoutImagesBinding3().setPos(6);
                viewHolder.getLayoutImagesBinding3().setPos2(7);
                viewHolder.getLayoutImagesBinding3().setPos3(8);
                viewHolder.getLayoutImagesBinding3().executePendingBindings();
            } else {
                viewHolder.getLayoutImagesBinding3().getRoot().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Layouts reach this through the bind:content attribute; a null item leaves the TextView's
     * current text unchanged.
     */
    @BindingAdapter("bind:content")
    public static void setContent(TextView textView, CircleBasePostItemInfo planChatInfo) {
        if (planChatInfo != null) {
            // A null topic becomes empty, so the blue span covers zero characters and the text
            // starts with one space. Example: topic "News" with content "hi" gives "News hi", with
            // characters 0 to 4 in blue.
            String topic = planChatInfo.getTopic() == null ? "" : planChatInfo.getTopic();
            SpannableString spannableString = new SpannableString(topic + " " + planChatInfo.getContent());
            spannableString.setSpan(new ForegroundColorSpan(MyApplication.context.getResources().getColor(R.color.backgroundBlue)), 0, topic.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }
    }

    /**
     * Holds the grid binding and up to three row bindings; onBindViewHolder tells list holders
     * from detail holders by whether rows two and three are null.
     */
    public static class ViewHolder extends CirclePostItemBaseViewHolder {
        private Images9LayoutBinding images9LayoutBinding;
        private LayoutImagesBinding layoutImagesBinding;
        private LayoutImagesBinding layoutImagesBinding2;
        private LayoutImagesBinding layoutImagesBinding3;

        /**
         * List-mode constructor; rows two and three are left null.
         */
        public ViewHolder(View v, CirclePostItemLayoutBinding binding, Images9LayoutBinding images9LayoutBinding, LayoutImagesBinding layoutImagesBinding) {
            super(v, binding);
            this.images9LayoutBinding = images9LayoutBinding;
            this.layoutImagesBinding = layoutImagesBinding;
        }

        public ViewHolder(View v, CirclePostItemLayoutBinding binding, Images9LayoutBinding images9LayoutBinding, LayoutImagesBinding layoutImagesBinding, LayoutImagesBinding layoutImagesBinding2, LayoutImagesBinding layoutImagesBinding3) {
            super(v, binding);
            this.images9LayoutBinding = images9LayoutBinding;
            this.layoutImagesBinding = layoutImagesBinding;
            this.layoutImagesBinding2 = layoutImagesBinding2;
            this.layoutImagesBinding3 = layoutImagesBinding3;
        }

        @Override
        public CirclePostItemLayoutBinding getBinding() {
            return binding;
        }

        public Images9LayoutBinding getImages9LayoutBinding() {
            return images9LayoutBinding;
        }

        public LayoutImagesBinding getLayoutImagesBinding() {
            return layoutImagesBinding;
        }

        public LayoutImagesBinding getLayoutImagesBinding2() {
            return layoutImagesBinding2;
        }

        public LayoutImagesBinding getLayoutImagesBinding3() {
            return layoutImagesBinding3;
        }
    }
}

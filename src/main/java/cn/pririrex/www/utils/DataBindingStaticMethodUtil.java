/*
 * Static helpers for data-binding adapters. setImages fills an avatar ImageView from a URL through
 * Glide, with one fixed fallback drawable, and redPoint shows or hides a marker view from a
 * boolean.
 */
package cn.pririrex.www.utils;

import android.view.View;
import android.widget.ImageView;

import com.app.vipc.R;
import com.bumptech.glide.Glide;

/**
 * 绑定类调用的静态方法：头像加载与新粉丝红点。
 */
public class DataBindingStaticMethodUtil {

    /** 加载头像，地址为空或加载失败时显示默认头像 */
    public static void setImages(ImageView avatar, String url) {
        // A null or empty URL skips Glide and shows the placeholder directly.
        if (url == null || url.isEmpty()) {
            avatar.setImageResource(R.drawable.new_avatar_place_holder);
            return;
        }
        Glide.with(avatar.getContext())
                .load(url)
                .placeholder(R.drawable.new_avatar_place_holder)
                .error(R.drawable.new_avatar_place_holder)
                .dontAnimate()
                .into(avatar);
    }

    public static void redPoint(ImageView redPoint, boolean show) {
        redPoint.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}

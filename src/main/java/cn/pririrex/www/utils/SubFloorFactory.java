/*
 * Builds one plain TextView per reply for FloorView: padding converted from dp, dark gray body
 * text, and a colored span over the numbered nickname prefix.
 */
package cn.pririrex.www.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pririrex.www.entities.CommentInfo;

/**
 * 生成 FloorView 里的一层: "序号 昵称: 内容", 昵称用蓝色
 */
public class SubFloorFactory {

    public View buildSubFloor(CommentInfo comment, int index, ViewGroup parent) {
        TextView textView = new TextView(parent.getContext());
        int padding = Common.dip2px(parent.getContext(), 6);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(Color.DKGRAY);
        // A null nickname or content becomes empty text. For index 2, nickname Amy and content hi,
        // name is "2 Amy" and the full text is "2 Amy: hi".
        String name = index + " " + (comment.getNickname() == null ? "" : comment.getNickname());
        SpannableString text = new SpannableString(name + ": " + (comment.getContent() == null ? "" : comment.getContent()));
        // The span covers only name.length() characters, so the ": " and the content stay dark
        // gray.
        text.setSpan(new ForegroundColorSpan(Color.rgb(0x3F, 0x6E, 0xB5)), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
        return textView;
    }
}

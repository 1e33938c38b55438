/*
 * Renders chat room messages as one coloured "name: text" line, with every message kind using the
 * item_chat_text layout. convert calls the base class first, then builds a SpannableString whose
 * first name-length-plus-two characters (the sender name and ": ") are coloured separately from
 * the rest, by view type and the item's F flag. Link messages also get a clickable span over the
 * message part that forwards taps to sdkDataClicked, plus a LinkMovementMethod so those taps
 * register. Unsupported types show a fixed notice instead of the message body.
 */
package cn.pririrex.www.adapters;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.pririrex.www.entities.ChatRoomMessageInfo;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChatMessageAdapter extends LiveChatBaseAdapter<ChatRoomMessageInfo> {
    /**
     * View type for admin messages; TEXT, TEXT_WITH_LINK and NOT_SUPPORT come from the base
     * adapter.
     */
    public static final int ADMIN=201;

    //消息分类 TEXT 100 ADMIN 201 URL 102

    public ChatMessageAdapter(List<ChatRoomMessageInfo> data,  Context context) {
        super(data, context);
        // All four types share one layout, so they differ only in the spans built in convert.
        addItemType(TEXT, R.layout.item_chat_text);
        addItemType(ADMIN,R.layout.item_chat_text);
        addItemType(TEXT_WITH_LINK, R.layout.item_chat_text);
        addItemType(NOT_SUPPORT,R.layout.item_chat_text);

    }
    @Override
    protected void convert(BaseViewHolder helper, ChatRoomMessageInfo item) {
        super.convert(helper,item);
        SpannableString span;
        // This branch never reads item.getC(), so an unsupported message needs no body; for a name
        // "Li" the name span covers "Li: ", indices 0 to 4.
        if(helper.getItemViewType()==NOT_SUPPORT){
            span=new SpannableString(item.getN()+": [不支持的消息类型，请更新客户端]");
            // F false colours the name grey and F true colours it red; the notice text after it is
            // always red.
            if(!item.getF()) {
                span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.textGrey)), 0, item.getN().length() + 2,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else{
                span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.textNewRed)), 0, item.getN().length() + 2,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.textNewRed)), item.getN().length() + 2, span.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else{
            // For name "Amy" and message "hi" this gives "Amy: hi", with the name span over 0 to 5
            // and the body span over 5 to 7.
            span=new SpannableString(item.getN()+": "+item.getC().getM());
        switch (helper.getItemViewType()){
            case TEXT:
                span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.textGrey)), 0, item.getN().length() + 2,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.textBlack)), item.getN().length() + 2, span.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case ADMIN:
                span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.NewRedTheme)), 0, item.getN().length() + 2,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.textBlack)), item.getN().length() + 2, span.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case TEXT_WITH_LINK:
                // Same F rule as the unsupported case, but a true F uses the NewRedTheme colour
                // here.
                if(item.getF()) {
                    span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.NewRedTheme)), 0, item.getN().length() + 2,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else{
                    span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.textGrey)), 0, item.getN().length() + 2,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // The clickable span covers only the message part; updateDrawState paints it
                // BgBlue4 and drops the underline.
                span.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        sdkDataClicked(item);
                    }
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(context.getResources().getColor(R.color.BgBlue4));
                        //去掉下划线
                        ds.setUnderlineText(false);
                    }
                }, item.getN().length()+2, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                TextView textView = helper.getView(R.id.content);

                // Without LinkMovementMethod the ClickableSpan's onClick never fires. It is set
                // only for link rows and is not reset for other types, so a reused TextView keeps
                // it.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                break;
            // Other view types get the plain span with no colours.
            default:
                break;
        }
        }
        // Runs last, after all spans are attached, so the view shows the fully styled text.
        helper.setText(R.id.content,span);
    }

}

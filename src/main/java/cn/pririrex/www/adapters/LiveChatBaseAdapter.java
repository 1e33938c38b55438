/*
 * Base adapter for live chat message lists whose items carry a content object with message text,
 * colour, link and an optional sdk action. It registers and renders only the coloured-text type;
 * subclasses add other types. Subclasses call sdkDataClicked to send a tapped message to the
 * in-app browser, an external browser or the URL decoder's page action. Binding position 0 fires
 * the scroll listener's onTop callback.
 */
package cn.pririrex.www.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.entities.LiveMessageInfo;
import cn.pririrex.www.webviewcomunicators.VIPCUrlDecoder;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.net.URISyntaxException;
import java.util.List;
import java.util.Locale;

public abstract class LiveChatBaseAdapter<T extends LiveMessageInfo> extends BaseMultiItemQuickAdapter<T,BaseViewHolder> {

    /**
     * Item-type keys; only TEXT_WITH_COLOR is given a layout here.
     */
    public static final int TEXT = 100;
    public static final int TEXT_WITH_LINK =102;
    public static final int TEXT_WITH_COLOR =103;
    //公共消息类型不支持，提示客户端版本低，需要升级
    public static final int NOT_SUPPORT = 1000;
    protected Context context;
    protected VIPCUrlDecoder decoder;
    protected ScrollToButtomListener scrollToButtomListener;
    protected List<T> data;
    public LiveChatBaseAdapter(List<T> data,Context context) {
        super(data);
        this.context =context;
        this.data =data;
        decoder = new VIPCUrlDecoder("",context,null,0);
        addItemType(TEXT_WITH_COLOR, R.layout.item_live_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        switch (helper.getItemViewType()) {
            case TEXT_WITH_COLOR:
                execTextWithColor(helper,item);
                break;

        }
    }

    private void execTextWithColor(BaseViewHolder helper, T item){

        // Color.parseColor throws on a missing or unparseable value; the row then keeps its
        // current text colour.
        try {
            helper.setTextColor(R.id.content, Color.parseColor(item.getC().getH()));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.content, item.getC().getM());
    }

    /**
     * Clears the shared list and redraws; does nothing when the adapter was built with a null
     * list.
     */
    public void clearData(){
        if(data!=null){
            data.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        // Runs after the base bind, so the first row is drawn before onTop fires; it fires every
        // time position 0 is bound while the list is non-empty.
        super.onBindViewHolder(holder, positions);
        //滑动到顶部
        if(data.size()>0&&positions==0&&scrollToButtomListener!=null){
            scrollToButtomListener.onTop();
        }
    }

    public void setScrollToButtomListener(ScrollToButtomListener scrollToButtomListener) {
        this.scrollToButtomListener = scrollToButtomListener;
    }

    public interface ScrollToButtomListener{
        void onTop();
    }

    /**
     * 执行点击事件
     */
    protected void sdkDataClicked(T item){
        // With no sdk, the message's link decides: in-site links open BrowserWebviewActivity and
        // others go to an external browser. A "browser" sdk makes the same split on its first
        // argument but sends in-site links to the decoder. Any other sdk type goes straight to the
        // decoder.
        if(item.getC().getSdk()==null){
            if(isInsideWebUrl(item.getC().getL())){
                context.startActivity(new Intent(context, BrowserWebviewActivity.class).putExtra("webview_params", item.getC().getL()));
            }else{
                toNativeBrowser(item.getC().getL());
            }
        }else {
            if("browser".equals(item.getC().getSdk().getType())){
                if(isInsideWebUrl(item.getC().getSdk().getArguments().getItem0())){
                    decoder.executeActionPage(item.getC().getSdk().getType(), item.getC().getSdk().getArguments().getItem0(), "");
                }else{
                    toNativeBrowser(item.getC().getSdk().getArguments().getItem0());
                }
            }else {
                decoder.executeActionPage(item.getC().getSdk().getType(), item.getC().getSdk().getArguments().getItem0(), "");
            }
        }
    }

    /**
     * 链接是否为站内链接
     */
    public boolean isInsideWebUrl(String url){
        boolean result = false;
        try {
            String host = Uri.parse(url).getHost();
            if(host != null){
                host = host.toLowerCase(Locale.US);
                if(host.equals("pririrex.cn") || host.endsWith(".pririrex.cn")){
                    result = true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    public void toNativeBrowser(String url){
        try {
            Intent intent = new Intent();
            // Parsing as an intent URI accepts plain links as well as intent: URIs. Adding
            // BROWSABLE and clearing component and selector limit the target to browsable
            // activities matched by the URI. NEW_TASK lets a non-Activity context start it, and
            // failures are printed and ignored.
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}

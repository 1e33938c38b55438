/*
 * List adapter that shows play-type options from a PlayCodeModel list. A theme string chooses the
 * colors, the row layout and the decorations. getView inflates or reuses a row through ViewHolder,
 * then applies the name, the selection color and check mark (updateSelectView), the bonus-plus
 * icon (updateBonusPlusView) and the bonus text. Under the kuai3 theme it also sets dice and
 * operator decorations for each play code. setSelected and setBonusPlus change the flags on the
 * listed models and call notifyDataSetChanged so the rows redraw.
 */
package cai88.common;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cai88.entities.BonusPlusModel;
import cai88.entities.PlayCodeModel;

import com.app.vipc.R;

import java.util.ArrayList;

/**
 * 玩法选项的适配器(可根据传入的主题切换样式)
 */
public class PlayCodeAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context context;
    private ArrayList<PlayCodeModel> dlist;
    /**
     * An empty theme keeps the defaults. "klpk3" changes the colors and item styling; "kuai3"
     * changes the colors and the row layout.
     */
    private String themes = "";
    private boolean showBonusStr = true;
    /**
     * Default ARGB text colors. Only the four-argument constructor replaces them for a theme.
     */
    private int selectColor = 0xffe5233f;
    private int unSelectColor = 0xff625e5b;
    /**
     * Created only by the four-argument constructor. It is used only in the klpk3 branch of
     * getView, which needs that constructor anyway because themes otherwise stays empty.
     */
    private RelativeLayout.LayoutParams lp;

    /**
     * Uses the default theme and colors and shows bonus text.
     */
    public PlayCodeAdapter(Context context,ArrayList<PlayCodeModel> list){
        this.context = context;
        mInflater = LayoutInflater.from(context);
        // The list is held by reference, so setSelected and setBonusPlus change the caller's
        // models.
        dlist = list;
    }
    public PlayCodeAdapter(Context context,ArrayList<PlayCodeModel> list,String themes,boolean showBonusStr){
        this.context = context;
        mInflater = LayoutInflater.from(context);
        dlist = list;
        this.themes = themes;
        this.showBonusStr = showBonusStr;

        if ("klpk3".equals(themes)){
            selectColor = 0xffe6e6e6;
            unSelectColor = 0xff636363;
        }else if("kuai3".equals(themes)){
            selectColor = 0xffd3bf3a;
            unSelectColor = 0xffb0e1ca;
        }
        // Fills the parent in both directions. Under klpk3 it stretches the check mark across the
        // whole item.
        lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    }
    @Override
    public int getCount() {
        return dlist.size();
    }

    @Override
    public Object getItem(int position) {
        return dlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View v = convertView;
        // A recycled row already carries its holder in its tag. The theme is fixed per adapter, so
        // a reused row always has the matching layout.
        if (v == null){
            if ("kuai3".equals(themes)){
                v = mInflater.inflate(R.layout.item_playcode_4_kuai3, null);
            }else{
                v = mInflater.inflate(R.layout.item_playcode, null);
            }
            // The holder goes into the view's tag so a later recycle of this row can fetch it
            // instead of building a new one.
            holder = new ViewHolder(v);
            v.setTag(holder);
        }else{
            holder = (ViewHolder)v.getTag();
        }

        View playCodeItemPnl = holder.findViewById(R.id.playCodeItemPnl);
        TextView playNameBtn = (TextView) holder.findViewById(R.id.playNameTv);
        ImageView gouxuan = (ImageView) holder.findViewById(R.id.gouxuan);
        TextView bonusTv = (TextView) holder.findViewById(R.id.bonusTv);
        ImageView newsIv = (ImageView) holder.findViewById(R.id.newsIv);
        View dicePl = null;
        ImageView dice1 = null;
        ImageView dice2 = null;
        ImageView dice3 = null;
        TextView operator1Tv = null;
        TextView operator2Tv = null;

        // These six views stay null under other themes and are touched only in the kuai3 branches
        // below.
        if ("kuai3".equals(themes)){
            dicePl = holder.findViewById(R.id.dicePl);
            dice1 = (ImageView) holder.findViewById(R.id.dice1);
            dice2 = (ImageView) holder.findViewById(R.id.dice2);
            dice3 = (ImageView) holder.findViewById(R.id.dice3);
            operator1Tv = (TextView) holder.findViewById(R.id.operator1Tv);
            operator2Tv = (TextView) holder.findViewById(R.id.operator2Tv);
        }else if ("klpk3".equals(themes)){
            // The klpk3 styling is reapplied on every bind, not only when the row is inflated.
            playCodeItemPnl.setBackgroundResource(R.drawable.playcode_itembg_klpk3);
            gouxuan.setImageResource(R.drawable.gouxuan_klpk3);
            gouxuan.setLayoutParams(lp);
        }

        PlayCodeModel model = dlist.get(pos);
        holder.setValue(model);
        // The panel's tag gets the holder that setValue has just bound to this model.
        playCodeItemPnl.setTag(holder);

        playNameBtn.setText(model.playName);
        updateSelectView(model, holder);
        updateBonusPlusView(model, holder);
        // The bonus text shows only when it is not blank and the adapter was built with
        // showBonusStr true.
        if (StrUtil.isNotBlank(model.bonusStr) && showBonusStr){
            bonusTv.setText(model.bonusStr);
            bonusTv.setVisibility(View.VISIBLE);
        }else{
            bonusTv.setVisibility(View.GONE);
        }

        // Rows are recycled, so each kuai3 bind first resets visibilities and the "+" text and
        // size of operator1Tv. The block below then turns on only what this play code needs;
        // without the reset, a row would keep the previous item's decorations.
        if ("kuai3".equals(themes)){
            newsIv.setVisibility(View.GONE);
            dicePl.setVisibility(View.GONE);
            operator1Tv.setVisibility(View.GONE);
            operator2Tv.setVisibility(View.GONE);
            operator1Tv.setText("+");
            operator1Tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            dice1.setVisibility(View.VISIBLE);
            dice2.setVisibility(View.VISIBLE);
            dice3.setVisibility(View.VISIBLE);
            // The first matching check wins. ErBuTong hides the middle die and shows two. SanTongT
            // swaps the dice for a text label. YiShiErNiao shows only the news icon and leaves the
            // dice panel hidden.
            if (PlayCodeHelper.isKuai3_HeZhi_D_F(model.playCode)){
                operator1Tv.setVisibility(View.VISIBLE);
                operator2Tv.setVisibility(View.VISIBLE);
                dicePl.setVisibility(View.VISIBLE);
            }else if(PlayCodeHelper.isKuai3_ErBuTong_D_F(model.playCode)){
                dice2.setVisibility(View.GONE);
                dicePl.setVisibility(View.VISIBLE);
            }else if(PlayCodeHelper.isKuai3_SanBuTong_D_F(model.playCode)){
                dicePl.setVisibility(View.VISIBLE);
            }else if(PlayCodeHelper.isKuai3_ErTong_D_F(model.playCode)){
                dice2.setImageResource(R.drawable.dice1_sml);
                dicePl.setVisibility(View.VISIBLE);
            }else if(PlayCodeHelper.isKuai3_ErTongFuXuan_D_F(model.playCode)){
                dice2.setImageResource(R.drawable.dice1_sml);
                dice3.setVisibility(View.GONE);
                dicePl.setVisibility(View.VISIBLE);
            }else if(PlayCodeHelper.isKuai3_SanTong_D_F(model.playCode)){
                dice2.setImageResource(R.drawable.dice1_sml);
                dice3.setImageResource(R.drawable.dice1_sml);
                dicePl.setVisibility(View.VISIBLE);
            }else if(PlayCodeHelper.isKuai3_SanTongT(model.playCode)){
                dice1.setVisibility(View.GONE);
                dice2.setVisibility(View.GONE);
                dice3.setVisibility(View.GONE);
                operator1Tv.setText("三连号/同号");
                // This label is sized in dip, while the default at the reset is sized in sp.
                operator1Tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                operator1Tv.setVisibility(View.VISIBLE);
                dicePl.setVisibility(View.VISIBLE);
            }else if(PlayCodeHelper.isKuai3_YiShiErNiao_D_F(model.playCode)){
                dice1.setVisibility(View.GONE);
                dice2.setVisibility(View.GONE);
                dice3.setVisibility(View.GONE);
                newsIv.setVisibility(View.VISIBLE);
            }
        }

        return v;
    }

    /*
     * 刷新选中的状态
     */
    public void updateSelectView(PlayCodeModel model ,ViewHolder holder) {
        TextView playNameBtn = (TextView) holder.findViewById(R.id.playNameTv);
        ImageView gouxuan = (ImageView) holder.findViewById(R.id.gouxuan);
        TextView bonusTv = (TextView) holder.findViewById(R.id.bonusTv);
        TextView operator1Tv = null;
        TextView operator2Tv = null;

        if ("kuai3".equals(themes)){
            operator1Tv = (TextView) holder.findViewById(R.id.operator1Tv);
            operator2Tv = (TextView) holder.findViewById(R.id.operator2Tv);
        }

        // Name and bonus text share one color chosen from the selection flag. The themed
        // constructor may have replaced both colors.
        int currColor = model.isSelected ? selectColor : unSelectColor;
        playNameBtn.setTextColor(currColor);
        bonusTv.setTextColor(currColor);

        if ("kuai3".equals(themes)){
            operator1Tv.setTextColor(currColor);
            operator2Tv.setTextColor(currColor);
        }else if ("klpk3".equals(themes)){
            playNameBtn.setTextColor(currColor);
            bonusTv.setTextColor(currColor);
        }

        // The check mark is shown only for the selected item.
        gouxuan.setVisibility(model.isSelected ? View.VISIBLE : View.GONE);
    }

    /*
     * 刷新加奖图标状态
     */
    public void updateBonusPlusView(PlayCodeModel model ,ViewHolder holder) {
        // The bonus-plus icon follows the model's flag.
        ImageView bonusPlusIv = (ImageView) holder.findViewById(R.id.bonusPlusIv);
        bonusPlusIv.setVisibility(model.isBonusPlus ? View.VISIBLE : View.GONE);
    }

    /*
     * 设置选中项
     */
    public void setSelected(int pos){
        // Single choice: only pos is marked, and every other model is cleared. An out-of-range pos
        // such as -1 clears them all.
        try{
            for (int i = 0; i < dlist.size(); i++) {
                if(pos == i){
                    dlist.get(i).isSelected = true;
                }else{
                    dlist.get(i).isSelected = false;
                }
            }
            notifyDataSetChanged();
        }catch(Exception e){
            Log.e("iws", "setSelected e:" + e);
        }
    }

    /*
     * 设置加奖
     */
    public void setBonusPlus(ArrayList<BonusPlusModel> bplist){
        // Flags are only set here, never cleared, so models flagged earlier stay flagged. A play
        // code counts as a match when it contains any bplist play as a substring. A null bplist
        // only triggers a redraw. A null playCode or play throws; the exception is caught and
        // logged, and the redraw is skipped.
        try{
            if(bplist != null){
                for (int i = 0; i < dlist.size(); i++) {
                    for (int j = 0; j < bplist.size(); j++) {
                        if (dlist.get(i).playCode.contains(bplist.get(j).play)) {
                            dlist.get(i).isBonusPlus = true;
                            break;
                        }
                    }
                }
            }
            notifyDataSetChanged();
        }catch(Exception e){
            Log.e("iws", "setBonusPlus e:" + e);
        }
    }
}

/*
 * Binds live betting rows to a RecyclerView: each row shows a question title plus one of four
 * things: a two- or three-choice radio group with odds, a closed marker, a settled result, or an
 * upgrade notice. convert picks the branch from the item's state and result, then hands open rows
 * to the holder's executeBetRadioButton, which rewires the radio listeners for that position. The
 * adapter and its holders share one backing list. Listeners find their row through the position
 * stored as the radio group's tag and write the checked button id back to the item. When the user
 * picks a choice, they post a BetSelectedEvent on EventBus.
 */
package cn.pririrex.www.adapters;

import android.content.Context;
import android.support.annotation.IdRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.pririrex.www.entities.LiveBetInfo;
import cn.pririrex.www.entities.LiveMessageInfo;
import cn.pririrex.www.event.BetSelectedEvent;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.greenrobot.event.EventBus;

import java.util.List;

public class LiveBetAdapter extends BaseMultiItemQuickAdapter<LiveBetInfo.ListEntity, LiveBetAdapter.MyBetViewHolder> {

    /**
     * Item-type keys registered in the constructor; all three map to the same layout and differ
     * only in how convert and the holder fill it.
     */
    public static final int TWO_SELECTIONS = 1;
    public static final int THREE_SELECTIONS = 2;
    //公共消息类型不支持，提示客户端版本低，需要升级
    public static final int NOT_SUPPORT = 1000;

    /**
     * Same list reference passed to the base adapter, so clear and addList change what the base
     * adapter shows, and holder listeners index into it by position.
     */
    private List<LiveBetInfo.ListEntity> data;

    public LiveBetAdapter(List<LiveBetInfo.ListEntity> data) {
        super(data);
        this.data = data;
        addItemType(TWO_SELECTIONS, R.layout.item_live_bet_fragment);
        addItemType(THREE_SELECTIONS, R.layout.item_live_bet_fragment);
        addItemType(NOT_SUPPORT, R.layout.item_live_bet_fragment);
    }

    /**
     * With no result, state 0 means the row is open for betting and any other state shows it as
     * closed; a non-null result hides the radio group and shows the result's selection text.
     * Exceptions are printed and swallowed, so a row with malformed selections can be left partly
     * updated.
     */
    @Override
    protected void convert(MyBetViewHolder helper, LiveBetInfo.ListEntity item) {
        switch (helper.getItemViewType()) {

            case TWO_SELECTIONS://两个选项
            case THREE_SELECTIONS://三个选项

                // The colour is set again on every bind because holders are recycled between rows.
                helper.setTextColor(R.id.content, (helper.itemView.getContext().getResources().getColor(R.color.textBlack)));
                helper.setText(R.id.content, item.getTitle());
                try {
                    if (item.getResult() == null) {//结果为空
                        helper.getView(R.id.resultRoot).setVisibility(View.GONE);
                        if (item.getState() == 0) {
                            helper.getRadioGroup().setVisibility(View.VISIBLE);
                            helper.getView(R.id.betClose).setVisibility(View.GONE);
                            // Passes the row's stored checked-button id so a recycled holder can
                            // restore the pick made earlier on this row.
                            helper.executeBetRadioButton(helper.getItemViewType(), item.getState() == 0, item.getBetSelected(), helper.itemView.getContext(), helper.getAdapterPosition(), data);
                        } else {//盘口关闭
                            helper.getRadioGroup().setVisibility(View.GONE);
                            helper.getView(R.id.betClose).setVisibility(View.VISIBLE);
                        }
                    } else {
                        helper.getRadioGroup().setVisibility(View.GONE);
                        helper.getView(R.id.resultRoot).setVisibility(View.VISIBLE);
                        ((TextView)helper.getView(R.id.result)).setText(item.getResult().getSelection());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case NOT_SUPPORT:
                helper.setText(R.id.content, "不支持的投注玩法，请更新客户端至最新");
                // Holders are reused across types, so the radio group must be hidden explicitly
                // here.
                helper.getRadioGroup().setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Left always shows selection 0, middle shows selection 1 (three-choice rows only), and right
     * shows the last selection, whose index is kept in rightPositionValue.
     */
    public class MyBetViewHolder extends BaseViewHolder {

        private RadioGroup radioGroup;
        private RadioButton left, middle, right;
        /**
         * Selection index for the right button: 1 for two-choice rows, 2 for three-choice rows;
         * listeners read it when they fire, so it reflects the most recent bind.
         */
        private int rightPositionValue;
        /**
         * True while a saved check is being restored, so listeners still refresh their text but
         * post no BetSelectedEvent for a pick the user did not just make.
         */
        private boolean binding;

        public MyBetViewHolder(View view) {
            super(view);
            radioGroup = (RadioGroup) view.findViewById(R.id.betRadioGroup);

            left = (RadioButton) view.findViewById(R.id.left);
            middle = (RadioButton) view.findViewById(R.id.middle);
            right = (RadioButton) view.findViewById(R.id.right);

        }

        /**
         * Each call replaces every listener, so callbacks from a recycled holder act on the row it
         * was last bound to. Needs at least two selections, or three for a three-choice row; an
         * index failure propagates to convert's catch.
         */
        public void executeBetRadioButton(int itemType, final boolean enable, int select, final Context context, final int position, final List<LiveBetInfo.ListEntity> data) throws Exception {

            if (itemType == TWO_SELECTIONS) {//显示两个选项
                middle.setVisibility(View.GONE);
                rightPositionValue = 1;
            } else if (itemType == THREE_SELECTIONS) {//显示三个选项
                middle.setVisibility(View.VISIBLE);
                middle.setEnabled(enable);
                rightPositionValue = 2;

                // Only registered for three-choice rows; two-choice rows hide the middle button
                // instead.
                middle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The group's tag holds the bound position, set further down before any
                        // check can fire this listener.
                        int pos = (int) radioGroup.getTag();
                        LiveBetInfo.ListEntity item = data.get(pos);

                        try {
                            // The label is recoloured on both check and uncheck, so the previously
                            // chosen button reverts to the unchecked colours.
                            buttonView.setText(executeBetSelectionString(enable, data.get(pos).getSelections().get(1).getDesc(), data.get(pos).getSelections().get(1).getOdd(), isChecked, context));
                            if (isChecked && !binding) {
                                BetSelectedEvent betSelectedEvent = new BetSelectedEvent();
                                betSelectedEvent.setRadioGroup(radioGroup);
                                betSelectedEvent.set_id(item.get_id());
                                betSelectedEvent.setTitle(item.getTitle());
                                betSelectedEvent.setType(item.getBetType());
                                betSelectedEvent.setSelection(item.getSelections().get(1));
                                betSelectedEvent.setDesc(item.getIssueDesc());
                                EventBus.getDefault().post(betSelectedEvent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

                middle.setText(executeBetSelectionString(enable, data.get(position).getSelections().get(1).getDesc(), data.get(position).getSelections().get(1).getOdd(), false, context));
            }

            // Must be set before the check or clearCheck below, because those trigger listeners
            // that read the row index from this tag.
            radioGroup.setTag(position);

            left.setEnabled(enable);
            right.setEnabled(enable);

            left.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    int pos = (int) radioGroup.getTag();
                    try {
                        LiveBetInfo.ListEntity item = data.get(pos);
                        buttonView.setText(executeBetSelectionString(enable, item.getSelections().get(0).getDesc(), item.getSelections().get(0).getOdd(), isChecked, context));
                        if (isChecked && !binding) {
                            BetSelectedEvent betSelectedEvent = new BetSelectedEvent();
                            betSelectedEvent.setRadioGroup(radioGroup);
                            betSelectedEvent.set_id(item.get_id());
                            betSelectedEvent.setTitle(item.getTitle());
                            betSelectedEvent.setType(item.getBetType());
                            betSelectedEvent.setSelection(item.getSelections().get(0));
                            betSelectedEvent.setDesc(item.getIssueDesc());
                            EventBus.getDefault().post(betSelectedEvent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            right.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    int pos = (int) radioGroup.getTag();
                    try {
                        LiveBetInfo.ListEntity item = data.get(pos);
                        buttonView.setText(executeBetSelectionString(enable, data.get(pos).getSelections().get(rightPositionValue).getDesc(), data.get(pos).getSelections().get(rightPositionValue).getOdd(), isChecked, context));
                        if (isChecked && !binding) {
                            BetSelectedEvent betSelectedEvent = new BetSelectedEvent();
                            betSelectedEvent.setRadioGroup(radioGroup);
                            betSelectedEvent.set_id(item.get_id());
                            betSelectedEvent.setTitle(item.getTitle());
                            betSelectedEvent.setType(item.getBetType());
                            betSelectedEvent.setSelection(item.getSelections().get(rightPositionValue));
                            betSelectedEvent.setDesc(item.getIssueDesc());
                            EventBus.getDefault().post(betSelectedEvent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Stores the checked RadioButton's view id on the item as betSelected, which later
            // binds pass back as select; clearCheck reports -1 here, so an unselected row ends up
            // holding -1.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

                    try {
                        int pos = (int) group.getTag();
                        LiveBetInfo.ListEntity item = data.get(pos);
                        item.setBetSelected(checkedId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            //选中恢复
            if (select > 0) {
                // select is a view id, so any positive value means a button was checked. Restoring
                // with binding set lets the button listeners update colours without posting
                // events; the finally clears the flag even if check throws.
                binding = true;
                try {
                    radioGroup.check(select);
                } finally {
                    binding = false;
                }
                // Labels are recomputed from isChecked after the restore so buttons whose checked
                // state did not change also get the right colours.
                left.setText(executeBetSelectionString(enable, data.get(position).getSelections().get(0).getDesc(), data.get(position).getSelections().get(0).getOdd(), left.isChecked(), context));
                right.setText(executeBetSelectionString(enable, data.get(position).getSelections().get(rightPositionValue).getDesc(), data.get(position).getSelections().get(rightPositionValue).getOdd(), right.isChecked(), context));
                if (itemType == THREE_SELECTIONS) {
                    middle.setText(executeBetSelectionString(enable, data.get(position).getSelections().get(1).getDesc(), data.get(position).getSelections().get(1).getOdd(), middle.isChecked(), context));
                }
            } else {//初始化赔率
                // Unchecking first keeps a recycled holder from showing the previous row's choice
                // before the labels are reset.
                radioGroup.clearCheck();
                left.setText(executeBetSelectionString(enable, data.get(position).getSelections().get(0).getDesc(), data.get(position).getSelections().get(0).getOdd(), false, context));
                right.setText(executeBetSelectionString(enable, data.get(position).getSelections().get(rightPositionValue).getDesc(), data.get(position).getSelections().get(rightPositionValue).getOdd(), false, context));
            }
        }

        /**
         * Builds "desc odd", colouring the description plus the space with one span and the odd
         * with another. For example, "Home" and "1.85" give "Home 1.85", with spans at 0–5 and
         * 5–9. Open checked choices are white and yellow, open unchecked ones black and grey, and
         * closed ones white throughout.
         */
        private SpannableString executeBetSelectionString(boolean enable, String des, String odd, boolean isChecked, Context context) {
            String text = des + " " + odd;
            SpannableString spannableString = new SpannableString(text);

            if (enable) {
                if (isChecked) {
                    spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.White)), 0, des.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow6)), des.length() + 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.textBlack)), 0, des.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.textGrey6)), des.length() + 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.White)), 0, des.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.White)), des.length() + 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannableString;
        }


        public RadioGroup getRadioGroup() {
            return radioGroup;
        }
    }

    @Override
    protected MyBetViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Every view type uses the same layout, so viewType is not consulted.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_bet_fragment, parent, false);
        return new MyBetViewHolder(view);
    }

    /**
     * Empties the shared list without notifying the adapter; addList or another notify call has to
     * follow before the view redraws.
     */
    public void clear() {
        data.clear();
    }

    public void addList(List<LiveBetInfo.ListEntity> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }


}

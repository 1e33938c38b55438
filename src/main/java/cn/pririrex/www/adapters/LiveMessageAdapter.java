/*
 * Binds live-room chat messages into a multi-type list. The constructor maps each view type to a
 * layout, and convert fills the host and time, then hands off to one exec method per message kind.
 * Text, link, image and host-link rows render into R.id.content and route taps to sdkDataClicked
 * or a browser. Bet rows get a MyBetViewHolder from onCreateDefViewHolder, whose radio buttons
 * show each selection's description and odds. The checked button's id is written back into the
 * item so a recycled row can restore it, and a user's pick posts a BetSelectedEvent on the
 * EventBus.
 */
package cn.pririrex.www.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.IdRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.entities.LiveMessageInfo;
import cn.pririrex.www.entities.LiveRoomMessageInfo;
import cn.pririrex.www.event.BetSelectedEvent;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseViewHolder;

import de.greenrobot.event.EventBus;

import java.util.List;

public class LiveMessageAdapter extends LiveChatBaseAdapter<LiveRoomMessageInfo> {

    /**
     * View-type ids used together with TEXT, TEXT_WITH_LINK and NOT_SUPPORT from the superclass,
     * both as layout keys in the constructor and as case labels in convert.
     */
    public static final int IMAGE = 101;
    public static final int BET_TWO = 104;
    public static final int BET_THREE = 105;
    public static final int HOST_SELECTED_LINK = 106;

    public LiveMessageAdapter(List<LiveRoomMessageInfo> data, Context context) {
        super(data, context);
        // Only the two bet types use item_live_bet; onCreateDefViewHolder inflates that layout
        // itself for them so it can return a MyBetViewHolder.
        addItemType(TEXT, R.layout.item_live_text);
        addItemType(IMAGE, R.layout.item_live_text);
        addItemType(BET_TWO, R.layout.item_live_bet);
        addItemType(BET_THREE, R.layout.item_live_bet);
        addItemType(HOST_SELECTED_LINK, R.layout.item_live_text);
        addItemType(TEXT_WITH_LINK, R.layout.item_live_text);
        addItemType(NOT_SUPPORT, R.layout.item_live_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRoomMessageInfo item) {
        // Runs first, then the host and time fields are filled the same way for every type before
        // the per-type content below.
        super.convert(helper, item);
        helper.setText(R.id.host, item.getN());
        helper.setText(R.id.time, item.getD());
        switch (helper.getItemViewType()) {
            case TEXT_WITH_LINK:
                execTextWithLink(helper, item);
                break;
            case TEXT:
                execText(helper, item);
                break;
            case IMAGE:
                execImage(helper, item);
                break;
            case BET_TWO:
            case BET_THREE:
                execBet(helper, item);
                break;
            case HOST_SELECTED_LINK:
                execHostSelectedLink(helper, item);
                break;
            case NOT_SUPPORT:
                // Unknown message kinds get a fixed red notice in place of their content.
                helper.setTextColor(R.id.content, context.getResources().getColor(R.color.textNewRed));
                helper.setText(R.id.content, "[不支持的消息类型，请更新客户端]");
                break;
        }
    }

    private void execTextWithLink(BaseViewHolder helper, final LiveRoomMessageInfo item) {
        // The whole content text is blue and a tap anywhere on it goes to sdkDataClicked for this
        // item.
        helper.setTextColor(R.id.content, context.getResources().getColor(R.color.BgBlue4));
        helper.setText(R.id.content, item.getC().getM());
        helper.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sdkDataClicked(item);
            }
        });
    }

    private void execText(BaseViewHolder helper, LiveRoomMessageInfo item) {
        helper.setTextColor(R.id.content, context.getResources().getColor(R.color.textBlack));
        String content = item.getC().getM();
        // With a user name the text gets a mention prefix, e.g. un "ab" and m "hi" give "@ab:hi";
        // without one only m is shown.
        if (item.getUn() != null) {
            content = (new StringBuilder().append("@").append(item.getUn()).append(":").append(item.getC().getM())).toString();
        }
        helper.setText(R.id.content, content);
    }

    private void execBet(BaseViewHolder helper, LiveRoomMessageInfo item) {
        helper.setTextColor(R.id.content, context.getResources().getColor(R.color.textBlack));
        helper.setText(R.id.content, item.getC().getTitle());
        // The cast holds because onCreateDefViewHolder builds a MyBetViewHolder for both bet view
        // types; any exception while binding the buttons is only printed, leaving the row partly
        // bound.
        MyBetViewHolder myBetViewHolder = (MyBetViewHolder) helper;
        try {
            myBetViewHolder.executeBetRadioButton(helper.getItemViewType(), item.getC().getBetSelected(), context, helper.getAdapterPosition(), data);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void execImage(BaseViewHolder helper, final LiveRoomMessageInfo item) {
        helper.setTextColor(R.id.content, context.getResources().getColor(R.color.BgBlue4));
        // A missing caption falls back to a fixed label, so the row never shows empty text.
        helper.setText(R.id.content, item.getC().getT() == null ? "图片" : item.getC().getT());
        helper.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link in getI() opens in the in-app BrowserWebviewActivity when
                // isInsideWebUrl accepts it, and otherwise goes to toNativeBrowser.
                if (isInsideWebUrl(item.getC().getI())) {
                    context.startActivity(new Intent(context, BrowserWebviewActivity.class).putExtra("webview_params", item.getC().getI()));
                } else {
                    toNativeBrowser(item.getC().getI());
                }
            }
        });
    }

    private void execHostSelectedLink(BaseViewHolder helper, final LiveRoomMessageInfo item) {
        // The text is split into a black "@name:" prefix and a clickable message, e.g. un "ab"
        // gives prefix "@ab:" of length 4, so the colour span covers 0..4 and the click span
        // 4..end.
        String userName = "@" + item.getUn() + ":";
        String message = item.getC().getM();
        SpannableString spannableString = new SpannableString(userName + message);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.textBlack)), 0, userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                sdkDataClicked(item);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.BgBlue4));
                ds.setUnderlineText(false);
            }
        }, userName.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.content, spannableString);
        ((TextView) helper.getView(R.id.content)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == BET_TWO || viewType == BET_THREE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_bet, parent, false);
            return new MyBetViewHolder(view);
        } else {
            return super.onCreateDefViewHolder(parent, viewType);
        }
    }

    /**
     * Row holder for bet messages: one RadioGroup with left, middle and right buttons, each
     * showing one entry of the item's selections.
     */
    public class MyBetViewHolder extends BaseViewHolder {
        private RadioGroup radioGroup;
        private RadioButton left;
        private RadioButton middle;
        private RadioButton right;
        /**
         * Selection index the right button reads, set per bind: 1 for two-option bets, 2 for
         * three-option bets.
         */
        private int rightPositionValue;
        /**
         * True only while a saved choice is being restored, so the button listeners restyle text
         * but post no BetSelectedEvent.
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
         * select is the checked button's view id saved earlier by the group listener, or a value
         * of zero or below for no choice. The listeners are replaced on every bind and look the
         * item up by the position in the group's tag. They are set before the saved check is
         * restored so restoring updates texts and saved state.
         */
        public void executeBetRadioButton(int itemType, int select, final Context context, final int position, final List<LiveRoomMessageInfo> data) throws Exception {
            radioGroup.setTag(position);
            if (itemType == BET_TWO) {
                // two-option bet: no middle button
                middle.setVisibility(View.GONE);
                // For a two-option bet the selections are [0, 1], so right shows index 1.
                rightPositionValue = 1;

            } else if (itemType == BET_THREE) {
                // three-option bet: middle button shows the second selection
                middle.setVisibility(View.VISIBLE);
                // For a three-option bet the middle button shows index 1 and right shows index 2.
                rightPositionValue = 2;

                middle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        int pos = (int) radioGroup.getTag();
                        LiveMessageInfo.ContentEntity item = data.get(pos).getC();
                        // Restyles the label on both check and uncheck, so the middle button reads
                        // selections.get(1) on each change.
                        buttonView.setText(executeBetSelectionString(data.get(pos).getC().getSelections().get(1).getDesc(), data.get(pos).getC().getSelections().get(1).getOdd(), isChecked, context));
                        // Only a check that does not come from restoring a saved choice posts an
                        // event, which carries the group, the bet id, title, type and the chosen
                        // selection.
                        if (isChecked && !binding) {
                            BetSelectedEvent betSelectedEvent = new BetSelectedEvent();
                            betSelectedEvent.setRadioGroup(radioGroup);
                            betSelectedEvent.set_id(item.getId());
                            betSelectedEvent.setTitle(item.getTitle());
                            betSelectedEvent.setType(item.getBetType());
                            LiveMessageInfo.ContentEntity.SEntity selection = item.getSelections().get(1);
                            betSelectedEvent.setSelection(selection);
                            EventBus.getDefault().post(betSelectedEvent);
                        }
                    }
                });
                // Starts unchecked; the restore branch below restyles it if the saved id is this
                // button.
                middle.setText(executeBetSelectionString(data.get(position).getC().getSelections().get(1).getDesc(), data.get(position).getC().getSelections().get(1).getOdd(), false, context));
            }
            left.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int pos = (int) radioGroup.getTag();
                    try {
                        LiveMessageInfo.ContentEntity item = data.get(pos).getC();
                        // Same as the middle listener but for selection index 0; exceptions from
                        // the lookup are printed and the event is skipped.
                        buttonView.setText(executeBetSelectionString(data.get(pos).getC().getSelections().get(0).getDesc(), data.get(pos).getC().getSelections().get(0).getOdd(), isChecked, context));
                        if (isChecked && !binding) {
                            BetSelectedEvent betSelectedEvent = new BetSelectedEvent();
                            betSelectedEvent.setRadioGroup(radioGroup);
                            betSelectedEvent.set_id(item.getId());
                            betSelectedEvent.setTitle(item.getTitle());
                            betSelectedEvent.setType(item.getBetType());
                            LiveMessageInfo.ContentEntity.SEntity selection = item.getSelections().get(0);
                            betSelectedEvent.setSelection(selection);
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
                    LiveMessageInfo.ContentEntity item = data.get(pos).getC();
                    try {
                        // Reads rightPositionValue at the time of the change, so it follows the
                        // type set by the latest bind of this holder.
                        buttonView.setText(executeBetSelectionString(data.get(pos).getC().getSelections().get(rightPositionValue).getDesc()
                                , data.get(pos).getC().getSelections().get(rightPositionValue).getOdd(), isChecked, context));
                        if (isChecked && !binding) {
                            BetSelectedEvent betSelectedEvent = new BetSelectedEvent();
                            betSelectedEvent.setRadioGroup(radioGroup);
                            betSelectedEvent.set_id(item.getId());
                            betSelectedEvent.setTitle(item.getTitle());
                            betSelectedEvent.setType(item.getBetType());
                            LiveMessageInfo.ContentEntity.SEntity selection = item.getSelections().get(rightPositionValue);
                            betSelectedEvent.setSelection(selection);
                            EventBus.getDefault().post(betSelectedEvent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    try {
                        int pos = (int) group.getTag();
                        // Stores the checked button's view id in the item; clearCheck reports -1,
                        // which then fails the select > 0 test on the next bind.
                        data.get(pos).getC().setBetSelected(checkedId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            // check fires the button listeners; the texts are then set from each button's state.
            if (select > 0) {
                // restore the previously checked button id
                binding = true;
                try {
                    radioGroup.check(select);
                } finally {
                    binding = false;
                }
                // Recomputes every label from the real checked state after check, covering the
                // case where the id was already checked and no listener fired.
                left.setText(executeBetSelectionString(data.get(position).getC().getSelections().get(0).getDesc()
                        , data.get(position).getC().getSelections().get(0).getOdd(), left.isChecked(), context));
                if (itemType == BET_THREE) {
                    middle.setText(executeBetSelectionString(data.get(position).getC().getSelections().get(1).getDesc()
                            , data.get(position).getC().getSelections().get(1).getOdd(), middle.isChecked(), context));
                }
                right.setText(executeBetSelectionString(data.get(position).getC().getSelections().get(rightPositionValue).getDesc()
                        , data.get(position).getC().getSelections().get(rightPositionValue).getOdd(), right.isChecked(), context));
            } else {
                // Clearing calls back the group listener with -1 and the listener of any button
                // that was checked, which restyles it as unchecked without posting.
                radioGroup.clearCheck();
                left.setText(executeBetSelectionString(data.get(position).getC().getSelections().get(0).getDesc()
                        , data.get(position).getC().getSelections().get(0).getOdd(), false, context));
                right.setText(executeBetSelectionString(data.get(position).getC().getSelections().get(rightPositionValue).getDesc()
                        , data.get(position).getC().getSelections().get(rightPositionValue).getOdd(), false, context));
            }
        }

        private SpannableString executeBetSelectionString(String des, String odd, boolean isChecked, Context context) {
            // Label is "desc odd"; e.g. des "Home" and odd "1.85" give "Home 1.85", the first span
            // covers 0..5 including the space and the second 5..9. A checked button is white and
            // yellow6, an unchecked one textBlack and textGrey6.
            String s = des + " " + odd;
            SpannableString spannableString = new SpannableString(s);
            if (isChecked) {
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.White)), 0, des.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow6)), des.length() + 1, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.textBlack)), 0, des.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.textGrey6)), des.length() + 1, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannableString;
        }

        public RadioGroup getRadioGroup() {
            return radioGroup;
        }
    }

}

/*
 * A RecyclerView adapter that lists circle post items and picks a layout per item: an advert row,
 * football or basketball bet panels inflated from view stubs inside the post layout, chat items
 * handled by MyCircleChatItemBindHandler, and all other items handled by
 * CircleNewDigitPlanBindHandler. getItemViewType chooses a type code from each item's id and type,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder dispatches on the holder's
 * class. An RxBus subscription replaces list entries whose id matches an
 * UpdateMyCircleRecyclerViewEvent; it is opened at construction, dropped on detach and reopened on
 * attach. The static BindingAdapter methods style odds, score, handicap and title text views used
 * by these layouts.
 */
package cn.pririrex.www.fragments;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pririrex.www.adapters.CircleNewDigitPlanBindHandler;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.event.RxBus;
import cn.pririrex.www.event.UpdateMyCircleRecyclerViewEvent;
import cn.pririrex.www.views.CirclePostItemBaseViewHolder;

import com.app.vipc.R;
import com.app.vipc.databinding.CircleAdvertItemLayoutBinding;
import com.app.vipc.databinding.CirclePostItemLayoutBinding;
import com.app.vipc.databinding.ItemJclqBetDisplayBinding;
import com.app.vipc.databinding.ItemJczqBetDisplayBinding;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class MyCirclePlanRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * The caller's list is stored as the same reference, not copied, and addData, setAdvertInfo
     * and the bus handler all change it, so it must support add and set.
     */
    protected final List<CircleBasePostItemInfo> mValues;
    protected CircleNewDigitPlanBindHandler digitPlanBindHandler;
    /**
     * Set by setAdvertInfo and bound into advert holders only when they are created, not on each
     * bind.
     */
    private AdvertInfo advertInfo;
    /**
     * True unless the five-argument constructor turns it off; the other flags default to false.
     * All four are copied into each post binding at creation.
     */
    private boolean headerVisible = true;
    private boolean dateVisible;
    private boolean deleteVisible;
    private boolean bonusVisible;
    protected MyCircleChatItemBindHandler chatBindHandler;
    /**
     * Kept so onAttachedToRecyclerView can resubscribe with the same handler after a detach.
     */
    private Action1<Object> busAction;
    private Subscription busSubscription;

    /**
     * Type codes produced by getItemViewType; codes from the chat and digit-plan handlers pass
     * through the same switch in onCreateViewHolder.
     */
    public static final int JCZQ = 1;
    public static final int JCLQ = 2;
    public static final int ADVERT = -100;

    public MyCirclePlanRecyclerViewAdapter(List<CircleBasePostItemInfo> items) {
        mValues = init(items);
    }

    public MyCirclePlanRecyclerViewAdapter(List<CircleBasePostItemInfo> items, boolean dateVisible,
                                           boolean headerVisible, boolean deleteVisible,boolean bonusVisible) {
        mValues = init(items);
        this.dateVisible = dateVisible;
        this.headerVisible = headerVisible;
        this.deleteVisible = deleteVisible;
        this.bonusVisible = bonusVisible;
    }

    /**
     * Creates both bind handlers and subscribes to the bus, then returns the list it was given;
     * the local mValues is that same list, so the handler's edits land in the field.
     */
    private List<CircleBasePostItemInfo> init(List<CircleBasePostItemInfo> items) {
        List<CircleBasePostItemInfo> mValues = items;
        digitPlanBindHandler = new CircleNewDigitPlanBindHandler();
        chatBindHandler = new MyCircleChatItemBindHandler();
        //register Rxbus
        busAction = o -> {
            if ((o instanceof UpdateMyCircleRecyclerViewEvent)) {
                UpdateMyCircleRecyclerViewEvent event = (UpdateMyCircleRecyclerViewEvent) o;
                // Every item whose non-null id equals the event item's id is replaced by the event
                // item, and the whole list is redrawn once per match.
                Observable.from(mValues)
                        .filter(info ->{
                            if(event.getItemInfo() != null && info.get_id() != null && info.get_id().equals(event.getItemInfo().get_id())){
                                return true;
                            } else {
                                return false;
                            }
                        })
                        .subscribe(info -> {
                            mValues.set(mValues.indexOf(info),event.getItemInfo());
                            notifyDataSetChanged();
                        });
            }
        };
        // Subscribing here means events are applied from construction on, before the adapter is
        // attached.
        busSubscription = RxBus.getDefault().toObservable().subscribe(busAction);
        return mValues;
    }

    public void addData(List<CircleBasePostItemInfo> items){
        this.mValues.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns the id of the last row, or an empty string when the list is empty. If an advert was
     * appended because the list had fewer than three items, this returns "advert".
     */
    public String getLastId(){
        if(mValues != null && !mValues.isEmpty()){
            return mValues.get(mValues.size()-1).get_id();
        }
        return "";
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ADVERT:
                // The advert info is set once here, so a later setAdvertInfo call does not change
                // holders that already exist.
                CircleAdvertItemLayoutBinding advertItemLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.circle_advert_item_layout, parent, false);
                advertItemLayoutBinding.setInfo(advertInfo);
                advertItemLayoutBinding.executePendingBindings();
                return new ViewHolder(advertItemLayoutBinding.getRoot());

            default:
                ViewDataBinding viewDataBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.circle_post_item_layout, parent, false);
                // Visibility flags are fixed at creation; rebinding does not update them.
                CirclePostItemLayoutBinding binding = (CirclePostItemLayoutBinding) viewDataBinding;
                binding.setDateVisible(dateVisible);
                binding.setHeaderVisible(headerVisible);
                binding.setDeleteVisible(deleteVisible);
                binding.setBonusVisible(bonusVisible);
                // Rows created by the detail subclass are not clickable at the root.
                if (this instanceof CirclePostDetailRecyclerViewAdapter)
                    binding.getRoot().setClickable(false);
                switch (viewType) {

                    case JCZQ:
                        // A freshly inflated post binding has no inflated stub yet, so this branch
                        // normally returns the holder; if the stub were already inflated, control
                        // breaks out and the method returns null.
                        if (!binding.ShareFootballPlanLayout.isInflated()) {
                            View v = binding.ShareFootballPlanLayout.getViewStub().inflate();
                            ItemJczqBetDisplayBinding b = (ItemJczqBetDisplayBinding) DataBindingUtil.bind(v);
                            return new JczqViewHolder(binding.getRoot(), binding, b);
                        }
                        break;

                    case JCLQ:
                        if (!binding.ShareBasketballPlanLayout.isInflated()) {
                            View view = binding.ShareBasketballPlanLayout.getViewStub().inflate();
                            ItemJclqBetDisplayBinding bind = (ItemJclqBetDisplayBinding) DataBindingUtil.bind(view);
                            return new JclqViewHolder(binding.getRoot(), binding, bind);
                        }
                        break;

                    // Chat rows are built by the chat handler, told whether this is the detail
                    // subclass.
                    case MyCircleChatItemBindHandler.CHAT:
                        return chatBindHandler.onCreateViewHolder(binding, this instanceof CirclePostDetailRecyclerViewAdapter);

                    default:
                        // Any other code, including the digit-plan types, goes to the digit-plan
                        // handler.
                        return digitPlanBindHandler.onCreateViewHolder(binding,viewType);
                }

                //view stub was already inflated
                return null;
        }
    }

    /**
     * Does nothing when the advert has no content. Otherwise a marker item with id "advert" goes
     * at index 3, or at the end when there are fewer than three items: with 5 items it becomes the
     * fourth row of 6; with 2 it becomes index 2. Each call adds another marker.
     */
    public void setAdvertInfo(AdvertInfo advertInfo) {
        if (advertInfo.getContent() != null){
            CircleBasePostItemInfo itemInfo = new CircleBasePostItemInfo();
            itemInfo.set_id("advert");
            this.advertInfo = advertInfo;
            if (getItemCount() < 3) {
                mValues.add(itemInfo);

            } else
                mValues.add(3, itemInfo);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Checked first so marker rows skip the type switch; every item needs a non-null id here.
        if(mValues.get(position).get_id().equals("advert"))
            return ADVERT;
        // Type 1 is chat; type 2 prefers basketball over football when both are set and falls back
        // to the digit-plan handler when neither is.
        switch (mValues.get(position).getType()) {
            case 1:
                return MyCircleChatItemBindHandler.CHAT;

            case 2:
                CircleBasePostItemInfo info = mValues.get(position);
                if (info.getJclq() != null)
                    return JCLQ;
                else if (info.getJczq() != null)
                    return JCZQ;
                else return digitPlanBindHandler.getItemViewType(mValues.get(position));

            default:
                return digitPlanBindHandler.getItemViewType(mValues.get(position));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // The sheet subclass marks every post-based holder's binding as content before the normal
        // bind.
        if (this instanceof CircleSheetPlanRecyclerViewAdapter) {
            if (holder instanceof CirclePostItemBaseViewHolder) {
                CirclePostItemBaseViewHolder viewHolder = (CirclePostItemBaseViewHolder) holder;
                viewHolder.getBinding().setContent(true);
            }
        }

        // Dispatch is by holder class, so advert holders also reach the final digit-plan branch.
        if (holder instanceof JczqViewHolder) {

            CircleBasePostItemInfo info = mValues.get(position);
            JczqViewHolder jczqViewHolder = (JczqViewHolder) holder;
            jczqViewHolder.getBinding().setInfo(info);
            jczqViewHolder.getBinding().executePendingBindings();
            // Only the first game is shown, so the football game list must be non-empty.
            jczqViewHolder.getJczqBinding().setInfo(info.getJczq().getGames().get(0));
            jczqViewHolder.getJczqBinding().setStatus(info.getJczq().getStatus());
            jczqViewHolder.getJczqBinding().executePendingBindings();

        } else if (holder instanceof JclqViewHolder) {

            CircleBasePostItemInfo info = mValues.get(position);
            JclqViewHolder jclqViewHolder = (JclqViewHolder) holder;
            jclqViewHolder.getBinding().setInfo(info);
            jclqViewHolder.getBinding().executePendingBindings();
            // Same rule as the football branch: the basketball game list must have at least one
            // game.
            jclqViewHolder.getJclqBinding().setInfo(info.getJclq().getGames().get(0));
            jclqViewHolder.getJclqBinding().setStatus(info.getJclq().getStatus());
            jclqViewHolder.getJclqBinding().executePendingBindings();

        } else if (holder instanceof MyCircleChatItemBindHandler.ViewHolder) {
            chatBindHandler.onBindViewHolder((MyCircleChatItemBindHandler.ViewHolder) holder, mValues.get(position), position, this);
        } else {
            digitPlanBindHandler.onBindViewHolder(holder, position, mValues.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mValues == null ? 0 : mValues.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The constructor already subscribed, so a new subscription is made only when there is
        // none or it was cancelled on detach, avoiding duplicate handlers.
        if (busSubscription == null || busSubscription.isUnsubscribed())
            busSubscription = RxBus.getDefault().toObservable().subscribe(busAction);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // While detached, bus events no longer update the list.
        if (busSubscription != null)
            busSubscription.unsubscribe();
    }

    /**
     * Styles an odds cell whose tag is its option key. A text ending in "0.0" gets the disabled
     * background, others white. If the tag is in data, the status overrides that: "init" red with
     * white text, "done" grey, "bonus" the win background only when bonus equals the tag. Example:
     * tag "3", data ["3","1"], status "bonus", bonus "3" gives the win background.
     */
    @BindingAdapter({"bind:data", "bind:status","bind:bonus"})
    public static void setOddsStyle(final TextView textView, List<String> data,final String status,final String bonus) {

        // The base style is always reset first because recycled views keep the previous row's
        // colours.
        if (textView.getText().toString().endsWith("0.0")) {
            textView.setBackgroundResource(R.color.disableBg);
            textView.setTextColor(textView.getResources().getColor(R.color.textBlack));
        } else {
            textView.setBackgroundResource(android.R.color.white);
            textView.setTextColor(textView.getResources().getColor(R.color.textBlack));
        }

        if (data != null) {
            final String s = (String) textView.getTag();
            Observable.from(data).contains(s)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            if (aBoolean) {
                                // status must be non-null whenever the tag matches, and bonus must
                                // be non-null for the "bonus" case; other statuses keep the base
                                // style.
                                switch (status){

                                    case "init":

                                        textView.setBackgroundResource(R.color.red);
                                        textView.setTextColor(textView.getResources().getColor(android.R.color.white));
                                        break;

                                    case "done":

                                        textView.setBackgroundResource(R.color.oddStyle);
                                        textView.setTextColor(textView.getResources().getColor(R.color.textGrey));
                                        break;
                                    case "bonus":

                                        if (!bonus.equals(s)){
                                            textView.setBackgroundResource(R.color.oddStyle);
                                            textView.setTextColor(textView.getResources().getColor(R.color.textGrey));
                                        } else {
                                            textView.setBackgroundResource(R.drawable.win_bg);
                                            textView.setTextColor(textView.getResources().getColor(R.color.textGrey));
                                        }
                                        break;

                                }

                            }
                        }
                    });
        }
    }

    /**
     * "init" shows "VS"; "done" and "bonus" show the score as home:guest in red. A null or other
     * status leaves the view unchanged.
     */
    @BindingAdapter({"bind:homeGoal", "bind:guestGoal", "bind:status"})
    public static void setGoalTextView(final TextView textView, final int homeGoal, final int guestGoal, final String status) {
        if (status != null) {
            switch (status) {

                case "init":
                    textView.setTextColor(textView.getResources().getColor(R.color.textGrey));
                    textView.setText("VS");
                    break;
                case "done":
                case "bonus":
                    textView.setTextColor(textView.getResources().getColor(R.color.textNewRed));
                    textView.setText(homeGoal + ":" + guestGoal);
                    break;
            }
        }
    }

    /**
     * Formats a handicap after a name. Type 1 keeps decimals; other types truncate toward zero.
     * Positive values get "+" and red, others green: 1.5 with type 0 gives "+1" in red, -0.5 gives
     * "0" in green, -1.5 with type 1 gives "-1.5".
     */
    @BindingAdapter({"bind:text_name","bind:match_concede","bind:type"})
    public static void setTextColor(TextView textView, String textName, double data, int type){
        String text;
        int color = textView.getContext().getResources().getColor(R.color.BgGreen3);

        switch (type) {
            case 1:
                if(data >0)
                    text = "+" + data;
                else
                    text = "" + data;
                break;

            default:
                if(data >0)
                    text = "+" + (int)data;
                else
                    text = "" + (int)data;
                break;
        }

        if(text.contains("+")){
            color = textView.getContext().getResources().getColor(R.color.textNewRed);
        }

        String temp = textName;
        if (textName == null)
            temp = "";
        SpannableString spannableString = new SpannableString(temp + " " + text);
        // The span starts at the name's length, so it covers the separating space and the number
        // but not the name.
        spannableString.setSpan(new ForegroundColorSpan(color),temp.length(),spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);

    }

    /**
     * Shows the user's title description; rankings above 3 are appended after four spaces and
     * coloured red. Example: a 4-character description with ranking 5 gives 9 characters, with the
     * span over index 8 to 9. Missing info, user title or title clears the text.
     */
    @BindingAdapter("bind:info")
    public static void setTextColor(TextView view, CircleBasePostItemInfo info) {
        SpannableString spannableString;
        if (info != null && info.getUserTitle()!= null && info.getUserTitle().getTitle() != null) {
            CircleBasePostItemInfo.Title title = info.getUserTitle().getTitle();
            String rankText = "" + title.getRanking();
            String text = title.getRanking() > 3 ? title.getDesc() + "    " + title.getRanking() : title.getDesc();
            spannableString = new SpannableString(text);

            if (title.getRanking() > 3)
                spannableString.setSpan(new ForegroundColorSpan(MyApplication.context.getResources().getColor(R.color.red)),
                        spannableString.length() - rankText.length(), spannableString.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            view.setText(spannableString);
        } else {
            view.setText(null);
        }
    }

    /**
     * Plain holder used only for advert rows.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View v) {
            super(v);
        }

    }

    /**
     * Keeps both the post binding and the inflated football panel binding so onBindViewHolder can
     * fill each.
     */
    public static class JczqViewHolder extends CirclePostItemBaseViewHolder {
        private ItemJczqBetDisplayBinding jczqBinding;

        public JczqViewHolder(View view, CirclePostItemLayoutBinding binding, ItemJczqBetDisplayBinding jczqBinding) {
            super(view, binding);
            this.jczqBinding = jczqBinding;
        }

        @Override
        public CirclePostItemLayoutBinding getBinding() {
            return binding;
        }

        public ItemJczqBetDisplayBinding getJczqBinding() {
            return jczqBinding;
        }
    }

    /**
     * Basketball counterpart of JczqViewHolder, holding the post binding and the basketball panel
     * binding.
     */
    public static class JclqViewHolder extends CirclePostItemBaseViewHolder {

        private ItemJclqBetDisplayBinding jclqBinding;

        public JclqViewHolder(View view, CirclePostItemLayoutBinding binding, ItemJclqBetDisplayBinding jclqBinding) {
            super(view, binding);
            this.jclqBinding = jclqBinding;
        }

        @Override
        public CirclePostItemLayoutBinding getBinding() {
            return binding;
        }

        public ItemJclqBetDisplayBinding getJclqBinding() {
            return jclqBinding;
        }
    }
}

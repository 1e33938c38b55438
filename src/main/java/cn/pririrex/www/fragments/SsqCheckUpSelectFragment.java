/*
 * Lets the user pick double-colour-ball numbers on two grids, by default 6 of 33 red and 1 of 16
 * blue, then sends them for a check-up and opens the result screen. Each grid has its own
 * NumGridAdapter, whose selectedNumbers list follows the check boxes through onCheckedChanged;
 * clearing, random picking and submitting act on the grid's child views and read that list back.
 * Subclasses can change the ball sets, limits, analytics event id and request path by overriding
 * the getters. The fragment listens on EventBus from onCreateView until onDetach, and a
 * CheckAgainEvent rebuilds the selection.
 */
package cn.pririrex.www.fragments;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.TextView;

import cn.pririrex.www.activities.NumberLotteryExaminationActivity;
import cn.pririrex.www.activities.NumberLotterySelectActivity;
import cn.pririrex.www.entities.NumberLotteryCheckUpInfo;
import cn.pririrex.www.event.CheckAgainEvent;
import cn.pririrex.www.utils.MyRetrofitCallback;
import cn.pririrex.www.utils.ToastUtils;
import cn.pririrex.www.views.CircleCheckBox;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;

import data.VipcDataClient;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;

public class SsqCheckUpSelectFragment extends Fragment implements View.OnClickListener {
    protected AQuery mAq;

    public String[] getBlueBall() {
        return new String[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16"};
    }

    public String[] getRedBall() {
        return new String[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31", "32", "33"};
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every later lookup by id goes through mAq, so init must run after it is created.
        View view = inflater.inflate(R.layout.activity_check_up_select, null);
        mAq = new AQuery(view);
        init();
        // The guard prevents a second registration when the view is recreated while the fragment
        // stays attached; unregistering happens only in onDetach.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    private void init() {
        mAq.id(R.id.btn_ready).clicked(this);
        mAq.id(R.id.random).clicked(this);
        mAq.id(R.id.btn_clear).clicked(this);
        // With the default limits the labels read 红球：限选6个 and 蓝球：限选1个; setSelectBallText then
        // greys everything after the first three characters.
        mAq.id(R.id.redText).text("红球：限选" + getRedMax() + "个");
        mAq.id(R.id.blueText).text("蓝球：限选" + getBlueMax() + "个");
        setSelectBallText(mAq.id(R.id.redText).getTextView());
        setSelectBallText(mAq.id(R.id.blueText).getTextView());
        setGridAdapter();
        mAq.id(R.id.bottomActionBar).visibility(View.VISIBLE);
    }

    protected int getBlueMax() {
        return 1;
    }

    protected int getRedMax() {
        return 6;
    }
    protected String getEventID() {
        return "SSQ_Helper";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_clear:
                clear();
                break;
            case R.id.btn_ready:
                // The analytics event is recorded before the selection is checked, so incomplete
                // submissions are counted too.
                MobclickAgent.onEvent(getContext(), getEventID());
                checkUp();
                break;
            case R.id.random:
                // Clearing fires each box's unchecked callback and empties both selection lists,
                // so the random picks that follow start from zero and reach exactly the limit. The
                // picks run as a separate task on the main thread.
                clear();
                AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                    random(R.id.redGrid, getRedMax(), getRedBall().length);
                    random(R.id.blueGrid, getBlueMax(), getBlueBall().length);
                });
                break;
        }
    }

    private void setGridAdapter() {
        GridView blueGrid = mAq.id(R.id.blueGrid).getGridView();
        GridView redGrid = mAq.id(R.id.redGrid).getGridView();


        // Min and max are both the limit, so a submission needs exactly that many balls. The tags
        // must be set before the adapters are constructed, because NumGridAdapter reads them in
        // its constructor.
        blueGrid.setTag(R.id.tag_max, getBlueMax());
        blueGrid.setTag(R.id.tag_min, getBlueMax());

        redGrid.setTag(R.id.tag_max, getRedMax());
        redGrid.setTag(R.id.tag_min, getRedMax());


        redGrid.setAdapter(new NumGridAdapter(R.color.red, redGrid));
        blueGrid.setAdapter(new NumGridAdapter(R.color.blue, blueGrid));

    }

    private void clear() {
        GridView blueGrid = mAq.id(R.id.blueGrid).getGridView();
        GridView redGrid = mAq.id(R.id.redGrid).getGridView();
        // Unchecking each child fires the adapter's onCheckedChanged, which removes that child's
        // number from selectedNumbers.
        for (int i = 0; i < redGrid.getChildCount(); i++) {
            CheckBox checkBox = (CheckBox) redGrid.getChildAt(i);
            checkBox.setChecked(false);


        }

        for (int i = 0; i < blueGrid.getChildCount(); i++) {
            CheckBox checkBox = (CheckBox) blueGrid.getChildAt(i);
            checkBox.setChecked(false);

        }

        blueGrid.postInvalidate();
        redGrid.postInvalidate();
    }

    /**
     * Picks max distinct cells out of length by drawing random indices and redrawing any that are
     * already used, for example 6 red balls out of 33. The value of max must not exceed length,
     * otherwise the loop never finds a free index. Checking a box goes through onCheckedChanged,
     * which records the number, and the cell at index i is taken to be ball i.
     */
    public void random(int gridId, int max, int length) {
        Random random = new Random();
        boolean[] bool = new boolean[length];//判断数组
        for (int j = 0; j < max; j++) {
            int randInt;
            while (true) {
                randInt = random.nextInt(length);//返回指定范围内的随机整数
                if (!bool[randInt]) {
                    break;
                }
            }
            bool[randInt] = true;
            CheckBox checkBox = (CheckBox) mAq.id(gridId).getGridView().getChildAt(randInt);
            checkBox.setChecked(true);
        }
        mAq.id(gridId).getGridView().postInvalidate();
    }

    protected void setSelectBallText(TextView tv) {
        SpannableString spannableString = new SpannableString(tv.getText());
        // Greys the text from index 3 to the end, so in 红球：限选6个 only 限选6个 changes colour; the text
        // must be at least three characters long.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textGrey3)), 3, tv.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }
    public  String getUrl() {
        return "ssq";
    }
    public void checkUp() {
        NumGridAdapter red = (NumGridAdapter) mAq.id(R.id.redGrid).getGridView().getAdapter();
        NumGridAdapter blue = (NumGridAdapter) mAq.id(R.id.blueGrid).getGridView().getAdapter();
        // Because min equals max and onCheckedChanged caps each list at max, this passes only when
        // both grids hold exactly their limit.
        if (red.isGreaterMin() && blue.isGreaterMin()) {
            List<String> temp = new ArrayList<>();

            List<String> redNum = red.getSelectedNumbers();
            List<String> blueNum = blue.getSelectedNumbers();


            JsonArray array = new JsonArray();
            JsonObject jsonObject = new JsonObject();
            // This sorts the red adapter's own list in place. The zero-padded strings sort
            // numerically, so 12, 03, 27 become 03, 12, 27. The request body is a numbers array
            // holding the sorted reds followed by the blues.
            Collections.sort(redNum);
            temp.addAll(redNum);
            temp.addAll(blueNum);
            for (String s : temp) {
                array.add(s);
            }
            jsonObject.add("numbers", array);
            ToastUtils.show(getContext(), "正在计算中，请稍后……");
            VipcDataClient.getDF().sendCheckUp(getUrl(), jsonObject).enqueue(new MyRetrofitCallback<NumberLotteryCheckUpInfo>() {
                @Override
                protected void responseSuccessful(Response<NumberLotteryCheckUpInfo> response) {
                    super.responseSuccessful(response);
                    // The response can arrive after the fragment has been detached; in that case
                    // no activity is available and no result screen is started.
                    if (getActivity() != null) {
                        NumberLotteryCheckUpInfo numberLotteryCheckUpInfo = response.body();
                        Intent intent = new Intent(getActivity(), NumberLotteryExaminationActivity.class);
                        intent.putExtra("info", numberLotteryCheckUpInfo);
                        startActivity(intent);
                    }


                }
            });
        } else {
            ToastUtils.show(getContext(), "请选择" + getRedMax() + "个红球和" + getBlueMax() + "个蓝球");
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Running init again installs fresh adapters with empty selection lists, which discards the
     * previous picks.
     */
    public void onEventMainThread(CheckAgainEvent checkAgainEvent) {
        init();
    }

    /**
     * Backs one ball grid: child view i shows ballNumbers[i], and selectedNumbers holds the
     * numbers of the checked boxes, at most max of them. Children are looked up by index
     * throughout, so this index-to-number mapping must hold.
     */
    protected class NumGridAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener, NumberLotterySelectActivity.OnNumberSelectedListener, NumberLotterySelectActivity.IsNumberSelectedListener {
        String[] ballNumbers;
        int ballColor;
        private GridView mGridView;
        private int min;
        private int max;
        private ArrayList<String> selectedNumbers;
        private String hint;

        public NumGridAdapter(int ballColor, GridView gridView) {
            this.ballColor = ballColor;

            // Only the red and blue colour ids select a ball set and a hint.
            switch (ballColor) {
                case R.color.blue:
                    ballNumbers = getBlueBall();
                    hint = "蓝球";
                    break;
                case R.color.red:
                    ballNumbers = getRedBall();
                    hint = "红球";
                    break;
            }


            mGridView = gridView;
            // Both tags must already hold Integers on the grid, as setGridAdapter sets them, for
            // these casts to work.
            min = (int) mGridView.getTag(R.id.tag_min);
            max = (int) mGridView.getTag(R.id.tag_max);
            selectedNumbers = new ArrayList<>(max);
        }

        @Override
        public int getCount() {
            return ballNumbers.length;

        }

        @Override
        public String getItem(int position) {
            return ballNumbers[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ColorDrawable unChecked = new ColorDrawable(getResources().getColor(android.R.color.white));
            ColorDrawable checked = new ColorDrawable(getResources().getColor(ballColor));
            // Each call builds a new box that is white when unchecked and filled with the ball
            // colour when checked.
            CircleCheckBox checkBox = new CircleCheckBox(getActivity(), unChecked, checked);
            checkBox.setUnCheckBorder(getResources().getColor(R.color.border), 1.5f);
            checkBox.setText(ballNumbers[position]);
            checkBox.setGravity(Gravity.CENTER);
            checkBox.setBackgroundDrawable(null);

            checkBox.setOnCheckedChangeListener(this);
            return checkBox;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                // At the limit, the new check is reverted with the listener detached, so the
                // uncheck does not re-enter this method. For example, a seventh red ball is
                // unchecked again and a toast names the limit of 6.
                if (selectedNumbers.size() >= max) {
                    buttonView.setOnCheckedChangeListener(null);
                    buttonView.setChecked(false);
                    buttonView.setOnCheckedChangeListener(this);
                    ToastUtils.show(getActivity(), "最多选择" + max + "个" + hint);
                    return;
                }


                // The ball number comes from the box's index among the grid's children.
                selectedNumbers.add(getItem(mGridView.indexOfChild(buttonView)));
            } else {
                selectedNumbers.remove(getItem(mGridView.indexOfChild(buttonView)));

            }
            buttonView.postInvalidate();
        }

        /**
         * Disables the cell at pos without changing its checked state or selectedNumbers.
         */
        @Override
        public void onNumberSelected(int pos) {
            ((CheckBox) mGridView.getChildAt(pos)).setEnabled(false);
        }

        @Override
        public void onNumberUnSelected(int pos) {
            mGridView.getChildAt(pos).setEnabled(true);
        }

        public boolean isGreaterMin() {
            return selectedNumbers.size() >= min;
        }

        /**
         * This returns the live list, not a copy, and checkUp sorts it in place.
         */
        public ArrayList<String> getSelectedNumbers() {
            return selectedNumbers;
        }

        @Override
        public boolean isNumberSelected(int pos) {
            // Reads the check box itself rather than selectedNumbers.
            CheckBox checkBox = (CheckBox) mGridView.getChildAt(pos);
            return checkBox.isChecked();
        }
    }


}

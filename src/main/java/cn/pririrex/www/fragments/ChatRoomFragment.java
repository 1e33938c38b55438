/*
 * Chat room screen with an optional two-sided vote panel. onCreateView inflates the panel from a
 * ViewStub unless needInitVoteView is overridden to return false. initVoteData then loads the room
 * id and both tallies, and the two click listeners bump one side locally and report the vote
 * through liveChatListener. The needReverse flag decides which server field, g or h, feeds each
 * side and which key a click sends, so what is shown and what is reported stay paired.
 * countProgressBar turns the tallies into the left side's percentage on the bar, and the logo
 * setters load each side's image with Glide.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.pririrex.www.adapters.ChatMessageAdapter;
import cn.pririrex.www.entities.ChatRoomMessageInfo;
import cn.pririrex.www.entities.FirstVisitLiveDataInfo;
import cn.pririrex.www.utils.Common;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.bumptech.glide.Glide;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatRoomFragment extends LiveChatBaseFragment<ChatRoomMessageInfo, ChatMessageAdapter> {

    /**
     * Vote count labels; they stay null when the vote panel is not inflated, hence the null checks
     * in initVoteData.
     */
    private TextView left,right;
    private int leftCount=0;
    private int rightCount=0;
    private ProgressBar mProgressBar;
    /**
     * Room id from initVoteData; while it is null, clicks still update the counts on screen but
     * send nothing.
     */
    private String rid;
    /**
     * Kept from initVoteData so the click listeners send the same field that each side's count was
     * read from.
     */
    private boolean needReverse;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        if(needInitVoteView()) {
            iniVoteView();
        }
    }

    /**
     * Hook checked once in onCreateView; subclasses return false to leave the ViewStub uninflated
     * and every vote view null.
     */
    protected boolean needInitVoteView(){
        return true;
    }

    private void iniVoteView() {
        // The vote widgets exist only after the stub is inflated, so the lookups below must follow
        // this call.
        ViewStub viewStub = (ViewStub) findViewById(R.id.voteRoot);
        viewStub.inflate();
        left = (TextView) findViewById(R.id.voteForLeft);
        right = (TextView) findViewById(R.id.voteForRight);
        ImageView leftImage = (ImageView) findViewById(R.id.leftImage);
        ImageView rightImage = (ImageView) findViewById(R.id.rightImage);
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);

        // A side's text and image share one listener, so tapping either one counts as the same
        // vote.
        left.setOnClickListener(leftListener);
        leftImage.setOnClickListener(leftListener);
        right.setOnClickListener(rightListener);
        rightImage.setOnClickListener(rightListener);
    }

    private void countProgressBar() {
        int result = 0;
        // If both counts are zero, this would divide by zero, so the bar stays at 0; for example,
        // 3 left and 1 right gives 300 / 4 = 75.
        if(leftCount>0 || rightCount>0) {
            result = leftCount * 100 / (leftCount + rightCount);
        }
        // The bar is null when the vote panel was never inflated.
        if(mProgressBar != null) {
            mProgressBar.setProgress(result);
        }
    }

    @Override
    protected ChatMessageAdapter getAdapter(List<ChatRoomMessageInfo> data) {
        return new ChatMessageAdapter(data,getActivity());
    }

    @Override
    public void roomEmpty() {
        aQuery.id(R.id.noRoomIdHint).visibility(View.VISIBLE).text("聊天室未开放");
    }

    @Override
    protected int getType() {
        return 2;
    }

    @Override
    public String getLeftLogo() {
        return leftLogo;
    }

    @Override
    public void setLeftLogo(String leftLogo) {
        super.setLeftLogo(leftLogo);
        // Loads the resolved logo as a bitmap into the left image, showing the placeholder until
        // it arrives.
        Glide.with(getActivity()).load(Common.AnalyseImageURL(leftLogo)).asBitmap().placeholder(R.drawable.news_image_place_holder).into((ImageView) findViewById(R.id.leftImage));
    }

    @Override
    public String getRightLogo() {
        return rightLogo;
    }

    @Override
    public void setRightLogo(String rightLogo) {
        super.setRightLogo(rightLogo);
        Glide.with(getActivity()).load(Common.AnalyseImageURL(rightLogo)).asBitmap().placeholder(R.drawable.news_image_place_holder).into((ImageView) findViewById(R.id.rightImage));
    }

    @Override
    public void initVoteData(FirstVisitLiveDataInfo.RoomEntity roomEntity,boolean needReverse) {
        super.initVoteData(roomEntity,needReverse);
        rid = roomEntity.getId();
        this.needReverse = needReverse;
        // Reversed rooms show g on the left and h on the right, with the bar background and fill
        // colours swapped to match; otherwise h is on the left and g is on the right.
        if(needReverse){
            leftCount = roomEntity.getVote().getG();
            rightCount = roomEntity.getVote().getH();
            aQuery.id(R.id.progressBarRoot).backgroundColor(getResources().getColor(R.color.NewRedTheme));
            aQuery.id(R.id.progressBar).getProgressBar().setProgressDrawable(getResources().getDrawable(R.drawable.vote_progress_bar_blue));
        }else {
            leftCount = roomEntity.getVote().getH();
            rightCount = roomEntity.getVote().getG();
            aQuery.id(R.id.progressBarRoot).backgroundColor(getResources().getColor(R.color.BgBlue4));
            aQuery.id(R.id.progressBar).getProgressBar().setProgressDrawable(getResources().getDrawable(R.drawable.vote_progress_bar_red));
        }
        if(left!=null) {
            left.setText(leftCount + "");
        }
        if(right!=null) {
            right.setText(rightCount + "");
        }
        // Redraws the bar from the counts just loaded.
        countProgressBar();
    }

    private View.OnClickListener leftListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The count and bar update on screen at once, before and regardless of whether a vote
            // is sent.
            leftCount++;
            left.setText(leftCount+"");
            countProgressBar();
            if (rid != null) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("rid", rid);
                    // Sends g when reversed, matching initVoteData, which read the left count from
                    // g in that case; otherwise sends h.
                    if(needReverse){
                        jsonObject.put("g", "1");
                    }else {
                        jsonObject.put("h", "1");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Passes an object holding rid and the chosen side key with value "1" to
                // liveChatListener.vote.
                liveChatListener.vote(jsonObject);
            }

        }
    };

    private View.OnClickListener rightListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            rightCount++;
            right.setText(rightCount+"");
            countProgressBar();
            if (rid != null) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("rid", rid);
                    // Mirror of the left listener: reversed rooms credit h on the right, others
                    // credit g.
                    if(needReverse){
                        jsonObject.put("h", "1");
                    }else {
                        jsonObject.put("g", "1");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                liveChatListener.vote(jsonObject);
            }
        }
    };
}

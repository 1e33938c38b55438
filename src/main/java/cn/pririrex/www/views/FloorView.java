/*
 * Renders the replies under a comment as a vertical stack of rows. Callers set the reply list, the
 * SubFloorFactory and an optional background drawable, then call init(). init clears old rows,
 * hides the view when there is nothing to show, and otherwise asks the factory for one row per
 * reply. Clicking a row posts a ReplyButtonClick on the default EventBus carrying that reply's id,
 * content and nickname.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import cn.pririrex.www.adapters.CommentsAdapter;
import cn.pririrex.www.entities.CommentInfo;
import cn.pririrex.www.entities.SubComments;
import cn.pririrex.www.event.ReplyButtonClick;
import cn.pririrex.www.utils.SubFloorFactory;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 评论下的楼层: 每条回复一层, 由 SubFloorFactory 生成, 套在 boundDrawer 画的边框里; 点击一层即回复那一层
 * 先设置 comments/factory/boundDrawer/commentInfo/binder, 最后调用 init()
 */
public class FloorView extends LinearLayout {
    private SubComments mComments;
    private SubFloorFactory mFactory;
    private Drawable mBoundDrawer;
    private CommentInfo mCommentInfo;
    private int mPosition;
    private CommentsAdapter mBinder;

    public FloorView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public FloorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setComments(SubComments comments) {
        mComments = comments;
    }

    public void setFactory(SubFloorFactory factory) {
        mFactory = factory;
    }

    public void setBoundDrawer(Drawable boundDrawer) {
        mBoundDrawer = boundDrawer;
    }

    public void setCommentInfo(CommentInfo commentInfo, int position) {
        mCommentInfo = commentInfo;
        mPosition = position;
    }

    public void setBinder(CommentsAdapter binder) {
        mBinder = binder;
    }

    public void init() {
        // Clearing first lets init run again on the same view without duplicating rows.
        removeAllViews();
        List<CommentInfo> comments = mComments == null ? null : mComments.getComments();
        // A missing factory also hides the view, since no rows can be built.
        if (comments == null || comments.isEmpty() || mFactory == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (mBoundDrawer != null) {
            setBackgroundDrawable(mBoundDrawer);
        }
        for (int i = 0; i < comments.size(); i++) {
            final CommentInfo floor = comments.get(i);
            // Rows are numbered from 1, so the first reply shows index 1.
            View view = mFactory.buildSubFloor(floor, i + 1, this);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each listener captures its own final floor, so the event describes the
                    // tapped reply.
                    ReplyButtonClick replyButtonClick = new ReplyButtonClick();
                    replyButtonClick.setCommentId(floor.get_id());
                    replyButtonClick.setContent(floor.getContent());
                    replyButtonClick.setNickName(floor.getNickname());
                    EventBus.getDefault().post(replyButtonClick);
                }
            });
            addView(view);
        }
    }
}

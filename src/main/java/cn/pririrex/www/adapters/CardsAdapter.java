/*
 * Adapts a list of CardsInfo into MainListViewItemLayout rows for a list view, filling a different
 * part of the row for each item type. getView builds a row and a NewsHolder of its child views
 * once, keeps the holder in the view's tag, and then fills either the article fields (type 2, with
 * a tag badge) or the site header fields (type 1, with an icon and either a rating or a cycle).
 * One AQuery instance loads the header icons. The placeholder bitmap it shows while loading is
 * fetched once in the constructor.
 */
package cn.pririrex.www.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.CardsInfo;
import cn.pririrex.www.views.MainListViewItemLayout;

import com.androidquery.AQuery;
import com.app.vipc.R;

import java.util.List;

public class CardsAdapter extends BaseAdapter {

    private Context mContext;
    private List<CardsInfo> mList;

    private AQuery mAq;
    /**
     * Stays null until the constructor reads it from AQuery's image cache, and is then passed as
     * the preset image for every icon load.
     */
    private Bitmap placeHolder=null;

    public CardsAdapter(Context context, List<CardsInfo> list) {
        this.mContext = context;
        this.mList = list;

        mAq = new AQuery(mContext);
        placeHolder=mAq.getCachedImage(R.drawable.icon_place_holder);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids never tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsHolder holder;
        // Only types 1 and 2 fill any views; for any other type a recycled row keeps its earlier
        // content and only setType changes.
        int type=mList.get(position).getItemType();
        // Both the header and item child views are looked up on a new row whatever its type,
        // because a recycled row may later show the other type.
        if(convertView==null){
            convertView=new MainListViewItemLayout(mContext);
            MainListViewItemLayout ViewItemLayout=(MainListViewItemLayout)convertView;
            holder=new NewsHolder();
            convertView.setTag(holder);

            LinearLayout HeaderView=ViewItemLayout.getHeaderView();
            holder.icon=(ImageView)HeaderView.findViewById(R.id.ivHeaderImage);
            holder.siteName=(TextView)HeaderView.findViewById(R.id.tvHeaderName);
            holder.ratingBar=(RatingBar)HeaderView.findViewById(R.id.rbHeaderRatingBar);
            holder.commentCount=(TextView)HeaderView.findViewById(R.id.tvHeaderCommentCount);
            holder.commentIcon=(ImageView)HeaderView.findViewById(R.id.ivHeaderCommentIcon);
            holder.cycle=(TextView)HeaderView.findViewById(R.id.tvCycle);

            RelativeLayout ItemTextView=ViewItemLayout.getItemView();
            holder.Title=(TextView)ItemTextView.findViewById(R.id.tvTitle);
            holder.Description=(TextView)ItemTextView.findViewById(R.id.tvDescription);
            holder.Date=(TextView)ItemTextView.findViewById(R.id.tvCommentCount);
            holder.TagImage=(ImageView)ItemTextView.findViewById(R.id.ivTagImage);



        }else{
            holder=(NewsHolder)convertView.getTag();
        }

        switch (type)
        {
            case 2:
                holder.Title.setText(mList.get(position).getTitle());
                holder.Description.setText(Html.fromHtml(mList.get(position).getDescription()));
                holder.Date.setText(mList.get(position).getSubmitDate());

                // Made visible first because a recycled row may still have the badge set to GONE
                // from an unknown tag.
                holder.TagImage.setVisibility(View.VISIBLE);
                // A tag not in this list hides the badge; switching on a null String throws
                // NullPointerException.
                switch (mList.get(position).getTag()){
                    case "redian":holder.TagImage.setImageResource(R.drawable.tag_hotspot);break;
                    case "toutiao":holder.TagImage.setImageResource(R.drawable.tag_headline);break;
                    case "dujia":holder.TagImage.setImageResource(R.drawable.tag_exclusive);break;
                    case "huodong":holder.TagImage.setImageResource(R.drawable.tag_activity);break;
                    case "jiqiao":holder.TagImage.setImageResource(R.drawable.tag_skill);break;
                    case "jiajiang":holder.TagImage.setImageResource(R.drawable.tag_coupon);break;
                    default:holder.TagImage.setVisibility(View.GONE);break;
                }
                break;
            case 1:
                // The URL is APIParams.IMAGE_SERVER followed by the item's favicon path; the two
                // true flags turn on AQuery's memory and file caching, and placeHolder shows until
                // the image arrives.
                mAq.id(holder.icon).image(APIParams.IMAGE_SERVER+mList.get(position).getItemFavicon(), true, true, 0, 0, placeHolder, 0);
                holder.siteName.setText(mList.get(position).getSiteName());
                // Page index 1 shows the rating, comment count and comment icon and hides the
                // cycle; any other page does the reverse. Both branches set all four visibilities
                // so a recycled row never mixes the two layouts.
                if(mList.get(position).getPageIndex()==1) {
                    holder.ratingBar.setVisibility(View.VISIBLE);
                    holder.commentCount.setVisibility(View.VISIBLE);
                    holder.commentIcon.setVisibility(View.VISIBLE);
                    holder.cycle.setVisibility(View.GONE);
                    holder.ratingBar.setRating(mList.get(position).getItemScore());
                    holder.commentCount.setText(mList.get(position).getCommentCount());
                }else{
                    holder.ratingBar.setVisibility(View.GONE);
                    holder.commentCount.setVisibility(View.GONE);
                    holder.commentIcon.setVisibility(View.GONE);
                    holder.cycle.setVisibility(View.VISIBLE);
                    holder.cycle.setText(mList.get(position).getCycle());
                }
                break;
        }

        ((MainListViewItemLayout) convertView).setType(type);
        return convertView;
    }

}

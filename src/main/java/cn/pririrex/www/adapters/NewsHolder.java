/*
 * The fields are package-private and filled by code in this package; the class itself looks up no
 * views.
 */
package cn.pririrex.www.adapters;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * CardsAdapter 每一行的子view
 */
class NewsHolder {
    ImageView icon;
    TextView siteName;
    RatingBar ratingBar;
    TextView commentCount;
    ImageView commentIcon;
    TextView cycle;
    TextView Title;
    TextView Description;
    TextView Date;
    ImageView TagImage;
}

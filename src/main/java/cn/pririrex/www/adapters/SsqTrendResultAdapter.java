/*
 * Shows a list of TrendEntity results, each row bound with its entity, its position and the list
 * size. Two static binding adapters used by the row layout format cells. setIssues appends a
 * colored marker character to the issue when the row's position is one less than the TextView's
 * integer tag. setResultColor joins the numbers with spaces, colors the last length characters
 * blue and the rest red. length is static, so it is shared by all instances, and setResultColor
 * uses the value from the most recently constructed adapter.
 */
package cn.pririrex.www.adapters;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.TrendSsqInfo;

import com.app.vipc.R;
import com.app.vipc.databinding.SsqTrendResultItemBinding;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class SsqTrendResultAdapter extends RecyclerView.Adapter<SsqTrendResultAdapter.SsqTrendHistoryViewHolder> {
    List<TrendSsqInfo.TrendEntity> mValues;
    private static int length = 3;

    public SsqTrendResultAdapter(List<TrendSsqInfo.TrendEntity> list, int length) {
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
        this.mValues = list == null ? new ArrayList<TrendSsqInfo.TrendEntity>() : list;
        // Writing the static field changes coloring for every adapter of this class, not just this
        // one.
        SsqTrendResultAdapter.length = length;
    }

    @Override
    public SsqTrendHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SsqTrendResultItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.ssq_trend_result_item, parent, false);
        return new SsqTrendHistoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SsqTrendHistoryViewHolder holder, int position) {
        holder.binding.setInfo(mValues.get(position));
        holder.binding.setPos(position);
        // The full size is passed so layout expressions can treat the last rows differently.
        holder.binding.setSize(getItemCount());
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public static class SsqTrendHistoryViewHolder extends RecyclerView.ViewHolder {
        private SsqTrendResultItemBinding binding;

        public SsqTrendHistoryViewHolder(SsqTrendResultItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public SsqTrendResultItemBinding getBinding() {
            return binding;
        }
    }

    @BindingAdapter({"bind:issues", "bind:pos"})
    public static void setIssues(TextView t, TrendSsqInfo.TrendEntity info, int pos) {
        // The tag must be an Integer; a null tag fails on unboxing. For example, a tag of 10 marks
        // the row at pos 9.
        if (pos == (Integer) t.getTag() - 1) {
            SpannableString s = new SpannableString(info.getIssue() + "新");
            //设置文字颜色
            s.setSpan(new ForegroundColorSpan(MyApplication.context.getResources().getColor(R.color.textNewRed2)), s.length() - 1, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            t.setText(s);
        } else {
            t.setText(info.getIssue());
        }
    }

    @BindingAdapter({"bind:result"})
    public static void setResultColor(TextView textView, TrendSsqInfo.TrendEntity result) {

        final SpannableStringBuilder builder = new SpannableStringBuilder();
        // This runs synchronously, with each number followed by a space. For example,
        // ["01","05","16"] gives "01 05 16 ", which is 9 characters.
        Observable.from(result.getNumbers()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                builder.append(s + " ");
            }
        });
        // Continuing the example with length 3, red spans characters 0 to 6 ("01 05 ") and blue
        // spans 6 to 9 ("16 "). length must not exceed the text length, or the span start goes
        // negative and setSpan throws.
        builder.setSpan(new ForegroundColorSpan(MyApplication.context.getResources().getColor(R.color.textNewRed2)), 0, builder.length() - length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(MyApplication.context.getResources().getColor(R.color.blueBall)), builder.length() - length, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

}

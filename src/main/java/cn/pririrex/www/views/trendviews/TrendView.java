/*
 * Draws a number-trend grid, with one row per data entry, four summary rows beneath, and one
 * column per red number followed by one column per blue number. Cells are square, twice the
 * trend_ball_wh dimension on each side, and onMeasure sizes the view from the column count and the
 * row count plus four. onDraw paints its layers in a fixed order (zebra stripes, summary bands,
 * grid lines, red balls, link line, blue balls, miss counts, summary figures), so later layers
 * cover earlier ones. Callers set the red and blue counts and the ball offset before setTrendData,
 * because only that call requests a new layout. Every pixel position comes from translateBallXY.
 */
package cn.pririrex.www.views.trendviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import cn.pririrex.www.entities.TrendSsqInfo;
import cn.pririrex.www.entities.TrendViewDataInfo;

import com.app.vipc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom view with no scrolling of its own, so it reports its full content size.
 */
public class TrendView extends View {
    private Paint mPaintText = null;
    /**
     * Shared by the red and blue balls, so its color is set again before every oval is drawn.
     */
    private Paint mBallPaint = null;
    private Paint mPaintLine = null;
    private Paint mLinkLine = null;
    private Paint mBackgroundPaint = null;
    /*
     * caculate the width and height
     */
    private int mWidth;
    /**
     * Cached by onMeasure and used as the right and bottom limits of the lines and filled rects.
     */
    private int mHeight;

    /*
     * the offset x for each item
     */
    private float mDeltaX;
    /*
     * the offset y for each item
     */
    private float mDeltaY;
    private Paint mSummaryPaint = null;
    private Paint mSummaryTextPaint = null;
    /*
     * the ball num in one item of red and blue
     */
    private int mRedNum = 0;
    /**
     * Number of red and blue columns; together they fix the measured width.
     */
    private int mBlueNum = 0;

    //是否隐藏连线
    private boolean hideLink = false;
    private Paint mMissText = null;
    private boolean hideMissNumber = false;
    private boolean hideSameBallNotice = false;
    /**
     * Set only through trendViewSetting, and each of them is read again on the next draw.
     */
    private boolean showRedLine = false;

    private List<TrendViewDataInfo> dataInfoList;
    /**
     * Pixel size read from the trend_ball_wh dimension; the cell side is twice this value.
     */
    private int mBallWH = 0;
    /**
     * Fraction used to place label text inside a cell, both horizontally and from the top.
     */
    private final float centerWeight = 0.6f;
    //递增紧紧依赖于蓝球的数量
    private int mBallOffset = 0;
    //from zero or 1 increase
    private boolean mStartWithZero = true;

    /**
     * Starts with an empty row list, so the first measure gives a height of four summary rows.
     */
    public TrendView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        dataInfoList = new ArrayList<>();
        mBallWH = getResources().getDimensionPixelSize(R.dimen.trend_ball_wh);
        initSource();
    }

    /**
     * init the paint and other source
     */
    private void initSource() {
        // Sizes are scaled by dpi/160; at 480 dpi the text size is 12*480/160 = 36 px, and that
        // sum uses integer division.
        int dpValue = getScreenDenisty();
        mPaintLine = new Paint();

        mPaintLine.setColor(Color.GRAY);
        mPaintLine.setAntiAlias(true);
        // The float multiply keeps small values; at 240 dpi the stroke is 0.6*240/160 = 0.9 px.
        mPaintLine.setStrokeWidth(0.6f * dpValue / 160);

        mPaintText = new Paint();
        mPaintText.setColor(Color.WHITE);
        mPaintText.setTextSize(12 * dpValue / 160);
        mPaintText.setAntiAlias(true);
        mPaintText.setStrokeWidth(2.0f);

        mMissText = new Paint();
        mMissText.setColor(Color.GRAY);
        mMissText.setAntiAlias(true);
        mMissText.setTextSize(12 * dpValue / 160);
        mMissText.setStrokeWidth(2.0f);

        mLinkLine = new Paint();
        mLinkLine.setAntiAlias(true);
        mLinkLine.setStrokeWidth(0.6f * dpValue / 160);
        mLinkLine.setColor(Color.BLUE);
        mBallPaint = new Paint();
        mBallPaint.setAntiAlias(true);

        mBackgroundPaint = new Paint();
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setColor(getResources().getColor(R.color.normalBg));

        mSummaryPaint = new Paint();
        mSummaryPaint.setAntiAlias(true);

        mSummaryTextPaint = new Paint();
        mSummaryTextPaint.setAntiAlias(true);
        mSummaryTextPaint.setColor(getResources().getColor(R.color.textBlack));
        mSummaryTextPaint.setTextSize(12 * dpValue / 160);
        mSummaryTextPaint.setStrokeWidth(2.0f);
        // With trend_ball_wh at 20 px each cell is 40 px square, and mDeltaX is given the same
        // value.
        mDeltaY = mBallWH * 2;
        Log.i("delta", "deltay:" + mDeltaY);
        mDeltaX = mDeltaY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure specs are ignored; for 5 red, 2 blue and 10 rows at 40 px this gives 7*40 = 280
        // wide and 14*40 = 560 high.
        setMeasuredDimension((int) ((mRedNum + mBlueNum) * mDeltaX), (int) ((dataInfoList.size() + 4) * mDeltaY));
        mWidth = this.getMeasuredWidth();
        mHeight = this.getMeasuredHeight();
        invalidate();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        drawBackgroud(canvas);
        drawSummary(canvas);
        drawXYLine(canvas);
        if(mRedNum>0)
            drawRedBall(canvas);
        // The link line joins only the last number of each row, so it is drawn only when exactly
        // one trailing entry is blue.
        if(!hideLink&&mBlueNum>0&&mBallOffset==1){
            drawLinkLine(canvas);
        }
        if(mBlueNum>0)
        drawBlueBall(canvas);
        if(!hideMissNumber){
            drawMissNumber(canvas);
        }
        // Always runs, and reads the first row when the data list is not empty.
        drawSummaryText(canvas);
    }

    //绘制红球
    private void drawRedBall(Canvas canvas) {
        // Sets the default ball color, since mBallPaint may still hold a blue color from the
        // previous frame.
        mBallPaint.setARGB(255,255,68,68);
        for(int i=0;i<dataInfoList.size();i++){
            TrendViewDataInfo dataInfo = dataInfoList.get(i);
            List<String> numArr = dataInfo.getWinNum();
            Rect src = new Rect();
            Rect dst = new Rect();

            for(int j=0;j<numArr.size();j++){
                // Number n goes in zero-based column n-1; row 2, number 7 at 40 px gives the cell
                // origin (240, 80).
                int number = Integer.parseInt(numArr.get(j));
                float[] xy = translateBallXY(i,number-1);
                src.left = 0;
                src.top = 0;
                src.bottom = mBallWH;
                src.right = mBallWH;

                // The oval is inset by 10% of the cell and spans 85% of it; from (240, 80) that
                // gives left 244, top 84, right 278, bottom 118.
                dst.left = (int) (xy[0] + mDeltaX * 0.1f);
                dst.top  = (int) (xy[1] + mDeltaY * 0.1f);
                dst.bottom = (int) (dst.top+mDeltaY*0.85f);
                dst.right = (int) (dst.left+mDeltaX*0.85f);
                RectF rf = new RectF(dst.left,dst.top,dst.right,dst.bottom);
                // The last mBallOffset entries of the win list are blue numbers, left for
                // drawBlueBall, so only the leading entries are drawn here.
                if(j<numArr.size()-mBallOffset){
                    //是否需要对选中号码进行标注提示
                    if(dataInfo.getRedCombo()!=null&&hideSameBallNotice!=true){
                        boolean isSame = false;
                        for(int k =0;k<dataInfo.getRedCombo().size();k++){
                            int singleNum = dataInfo.getRedCombo().get(k);
                            if(number==singleNum){
                                isSame = true;
                                break;
                            }
                        }
                        if(isSame){
                            mBallPaint.setARGB(255,141,195,31);
                        }else{
                            mBallPaint.setARGB(255,255,68,68);

                        }

                    }else{
                        mBallPaint.setARGB(255,255,68,68);
                    }
                    canvas.drawOval(rf,mBallPaint);
                    // Single digits are padded to two characters, with "0" when mStartWithZero is
                    // set and a space otherwise, so labels line up.
                    if (mStartWithZero){
                        if(number<10){
                            // Text x is dst.left plus (mBallWH/2 in integer math)*0.6, so 20 px
                            // gives 244+6; the baseline is dst.top + 0.6 of the cell, 84+24 = 108.
                            canvas.drawText("0"+String.valueOf(number),dst.left+src.right/2*centerWeight,dst.top+mDeltaY*centerWeight,mPaintText);
                        }else{
                            canvas.drawText(String.valueOf(number),dst.left+src.right/2*centerWeight,dst.top+mDeltaY*centerWeight,mPaintText);
                        }
                    }else{
                        if(number<10){
                            canvas.drawText(" "+String.valueOf(number),dst.left+src.right/2*centerWeight,dst.top+mDeltaY*centerWeight,mPaintText);
                        }else{
                            canvas.drawText(String.valueOf(number),dst.left+src.right/2*centerWeight,dst.top+mDeltaY*centerWeight,mPaintText);
                        }
                    }
                }

            }

        }
    }

    //绘制蓝球
    private void drawBlueBall(Canvas canvas) {
        for(int i=0;i<dataInfoList.size();i++){
            TrendViewDataInfo dataInfo = dataInfoList.get(i);
            List<String> numArr = dataInfo.getWinNum();
            Rect src = new Rect();
            Rect dst = new Rect();
            //最后一位是蓝球
            for(int j=0;j<mBallOffset;j++){
                // Reads the list from the end; j = 0 is the last entry, and the list must hold at
                // least mBallOffset entries.
                int value = Integer.parseInt(numArr.get(numArr.size()-1-j));
                float[] xy = translateBallXY(i,value-1);
                //是否需要对选中号码进行标注提示
                if (dataInfo.getBlueCombo() != null && hideSameBallNotice != true) {
                    boolean isSame = false;
                    for (int k = 0; k < dataInfo.getBlueCombo().size(); k++) {
                        int lastValue = dataInfo.getBlueCombo().get(k);
                        if (value == lastValue)
                            isSame = true;
                    }
                    if (isSame) {
                        mBallPaint.setARGB(255, 141, 195, 31);
                    } else {
                        mBallPaint.setARGB(255, 51, 181, 229);
                    }
                }else {
                    mBallPaint.setARGB(255, 51, 181, 229);
                }
                // Blue columns start after all the red ones, so the x position is shifted by
                // mRedNum cells.
                xy[0]+=mRedNum*mDeltaX;
                src.left = 0;
                src.top = 0;
                src.bottom = mBallWH;
                src.right = mBallWH;

                dst.left = (int) (xy[0] + mDeltaX * 0.1f);
                dst.top  = (int) (xy[1] + mDeltaY * 0.1f);
                dst.bottom = (int) (dst.top+mDeltaY*0.85f);
                dst.right = (int) (dst.left+mDeltaX*0.85f);
                RectF rf = new RectF(dst.left,dst.top,dst.right,dst.bottom);
                canvas.drawOval(rf,mBallPaint);
                if (mStartWithZero){
                    if(value<10){
                        canvas.drawText("0"+String.valueOf(value),dst.left+src.right/2*centerWeight,dst.top+mDeltaY*centerWeight,mPaintText);
                    }else{
                        canvas.drawText(String.valueOf(value),dst.left+src.right/2*centerWeight,dst.top+mDeltaY*centerWeight,mPaintText);
                    }
                }else{
                    if(value<10){
                        canvas.drawText(" "+String.valueOf(value),dst.left+src.right/2*centerWeight,dst.top+mDeltaY*centerWeight,mPaintText);
                    }else{
                        canvas.drawText(String.valueOf(value),dst.left+src.right/2*centerWeight,dst.top+mDeltaY*centerWeight,mPaintText);
                    }

                }
            }
        }
    }

    private void drawLinkLine(Canvas canvas) {
        // Starts from row 0, so the list must hold at least one row; each segment joins the
        // centers of the last numbers in consecutive rows.
        float[] lastXy = translateBallXY(0,
                Integer.parseInt(dataInfoList.get(0).getWinNum().get(dataInfoList.get(0).getWinNum().size()-1))-1);
        lastXy[0]+=mRedNum*mDeltaX;
        for(int i=1;i<dataInfoList.size();i++){
            int value = Integer.parseInt(dataInfoList.get(i).getWinNum().get(dataInfoList.get(i).getWinNum().size()-1));
            float[] xy = translateBallXY(i,value-1);
            xy[0] +=mRedNum*mDeltaX;

            // A cell center is its origin plus half a cell; with 5 red columns and a value of 3 at
            // 40 px, the x is 5*40+2*40+20 = 300.
            canvas.drawLine(lastXy[0]+0.5f*mDeltaX,lastXy[1]+0.5f*mDeltaY,xy[0]+0.5f*mDeltaX,xy[1]+0.5f*mDeltaY,mLinkLine);
            // Carries this row's origin forward as the start of the next segment.
            lastXy[0] = xy[0];
            lastXy[1] = xy[1];
        }
    }

    private void drawXYLine(Canvas canvas) {
        // Horizontal lines run at the top edge of each data row and each summary row, at y =
        // i*mDeltaY.
        for(int i=0;i<dataInfoList.size()+4;i++){
            // Every fifth data-row boundary (5, 10, …) gets the accent color when showRedLine is
            // on; row 0 and the summary rows keep the divider color.
            if(i%5==0&&i>0&&i<dataInfoList.size()&&showRedLine){
                mPaintLine.setARGB(255,255,80,80);
            }else{
                // The color is reset on every pass because an accented line changes the shared
                // paint.
                mPaintLine.setColor(getResources().getColor(R.color.newDivider5));
            }

            canvas.drawLine(0, i * mDeltaY, mWidth, i * mDeltaY, mPaintLine);
        }

        // Set here as well, because the last horizontal line may have left the accent color on the
        // paint.
        mPaintLine.setColor(getResources().getColor(R.color.newDivider5));
        // Vertical lines run at the left edge of each column, covering the full measured height.
        for(int i=0;i<mRedNum+mBlueNum;i++){
            canvas.drawLine(i*mDeltaX,0,i*mDeltaX,mHeight,mPaintLine);
        }
    }
    //绘制斑马线
    private void drawBackgroud(Canvas canvas){
        for (int i =0;i<dataInfoList.size();i++){
            // Fills only the odd data rows, which gives alternate stripes; the summary rows get
            // their own bands.
            if(i%2>0) canvas.drawRect(0, i * mDeltaY, mWidth, (i+1) * mDeltaY, mBackgroundPaint);
        }
    }

    private void drawSummary(Canvas canvas){
        if(dataInfoList!=null){
            for(int i =0;i<4;i++){
                switch (i){
                    case 0:mSummaryPaint.setColor(getResources().getColor(R.color.trendSummary1));break;
                    case 1:mSummaryPaint.setColor(getResources().getColor(R.color.trendSummary2));break;
                    case 2:mSummaryPaint.setColor(getResources().getColor(R.color.trendSummary3));break;
                    case 3:mSummaryPaint.setColor(getResources().getColor(R.color.trendSummary4));break;
                    default:break;
                }
                // Band i covers rows size+i to size+i+1; with 10 data rows, band 0 runs from y =
                // 400 to 440 at 40 px.
                canvas.drawRect(0,mDeltaY*(dataInfoList.size()+i),mWidth,mDeltaY*(dataInfoList.size()+i+1),mSummaryPaint);
            }
        }

    }

    /*
    * 绘制标注遗漏
    * */
    private void drawMissNumber(Canvas canvas){
        // For each data row, writes one miss count per column; getRedMiss and getBlueMiss must
        // hold at least mRedNum and mBlueNum values.
        for (int m = 0;m<dataInfoList.size();m++){
            Rect src = new Rect();
            Rect dst = new Rect();
            //绘制 红球
            for (int i = 0;i<mRedNum;i++){
                float[] xy = translateBallXY(m,i);
                int value=dataInfoList.get(m).getRedMiss().get(i);
                src.left = 0;
                src.top = 0;
                src.bottom = mBallWH;
                src.right = mBallWH;
                dst.left = (int) (xy[0] + mDeltaX * 0.1f);
                dst.top  = (int) (xy[1] + mDeltaY * 0.1f);
                dst.bottom = (int) (dst.top + mDeltaY*0.85f);
                dst.right = (int) (dst.left + mDeltaX*0.85f );
                // Zero counts are left blank, and values below 10 get a leading space so they line
                // up with two-digit values.
                if(value>0){
                    if(value<10)
                        canvas.drawText(" "+String.valueOf(value),dst.left+src.right/2*centerWeight,dst.top+mDeltaY*centerWeight,mMissText);
                    else
                        canvas.drawText(String.valueOf(value),dst.left+src.right/2*centerWeight,dst.top+mDeltaY*centerWeight,mMissText);
                }
            }
            //绘制 篮球
            for(int i =0;i<mBlueNum;i++){
                // Blue miss values are indexed from column 0 and then shifted past the red
                // columns.
                float[] xy = translateBallXY(m,i);
                xy[0]+=mRedNum*mDeltaX;
                int value=dataInfoList.get(m).getBlueMiss().get(i);
                src.left = 0;
                src.top = 0;
                src.bottom = mBallWH;
                src.right = mBallWH;
                dst.left = (int) (xy[0] + mDeltaX * 0.1f);
                dst.top = (int) (xy[1] + mDeltaY * 0.1f);
                dst.bottom = (int) (dst.top + mDeltaY*0.85f);
                dst.right = (int) (dst.left + mDeltaX*0.85f );
                if(value>0){
                    if(value<10)
                        canvas.drawText(" "+String.valueOf(value),dst.left+src.right/2*centerWeight,dst.top+mDeltaY*centerWeight,mMissText);
                    else
                        canvas.drawText(String.valueOf(value),dst.left+src.right/2*centerWeight,dst.top+mDeltaY*centerWeight,mMissText);
                }
            }
        }
    }

    /**
     * Summary statistics are read from the first row only, so other rows' summary lists are not
     * used here.
     */
    private void drawSummaryText(Canvas canvas){
        if(dataInfoList.isEmpty()) return;
        List<TrendSsqInfo.SummaryEntity.RedEntity> redSummary = dataInfoList.get(0).getRedSummary();
        if(mRedNum>0&&redSummary!=null){
            for (int i = 0;i<redSummary.size();i++){
                Rect src = new Rect();
                Rect dst = new Rect();
                int value = 0;
                // The four statistics fill the four summary rows in a fixed order: hit, missAvg,
                // missMax, comboMax.
                for (int m =0;m<4;m++){
                    switch (m){
                        case 0:
                            value = redSummary.get(i).getHit();
                            break;
                        case 1:
                            value = redSummary.get(i).getMissAvg();
                            break;
                        case 2:
                            value = redSummary.get(i).getMissMax();
                            break;
                        case 3:
                            value = redSummary.get(i).getComboMax();
                            break;
                        default:break;
                    }
                    // Summary row m sits at row index size+m, below the data rows and inside the
                    // band drawn by drawSummary.
                    float[] xy = translateBallXY(dataInfoList.size()+m,i);
                    src.left = 0;
                    src.top = mBallWH*dataInfoList.size()*2;
                    src.bottom = mBallWH;
                    src.right = mBallWH;

                    dst.left = (int) (xy[0] + mDeltaX * 0.1f);
                    dst.top  = (int) (xy[1] + mDeltaY * 0.1f);
                    dst.bottom = (int)  (dst.top + mDeltaY*0.85f);
                    dst.right = (int) (dst.left + mDeltaX*0.85f);
                    // Single-digit values get a leading space so that they line up with two-digit
                    // ones.
                    if(value<10)
                        canvas.drawText(" "+value,dst.left+src.right/2*centerWeight,dst.top+mDeltaY*centerWeight,mSummaryTextPaint);
                    else
                        canvas.drawText(""+value,dst.left+src.right/2*centerWeight,dst.top+mDeltaY*centerWeight,mSummaryTextPaint);
                }
            }
        }
        // The blue summary uses the same entity type as the red one and reads the same four
        // getters.
        List<TrendSsqInfo.SummaryEntity.RedEntity> blueSummary = dataInfoList.get(0).getBlueSummary();
        if(mBlueNum>0&&blueSummary!=null){
            for (int i = 0;i<blueSummary.size();i++){
                Rect src = new Rect();
                Rect dst = new Rect();
                int value = 0;
                for (int m =0;m<4;m++){
                    switch (m){
                        case 0:
                            value = blueSummary.get(i).getHit();
                            break;
                        case 1:
                            value = blueSummary.get(i).getMissAvg();
                            break;
                        case 2:
                            value = blueSummary.get(i).getMissMax();
                            break;
                        case 3:
                            value = blueSummary.get(i).getComboMax();
                            break;
                        default:break;
                    }
                    float[] xy = translateBallXY(dataInfoList.size()+m,i);
                    // Blue summary columns are shifted past the red columns, as the blue balls
                    // are.
                    xy[0]+=mRedNum*mDeltaX;
                    src.left = 0;
                    src.top = mBallWH*dataInfoList.size()*2;
                    src.bottom = mBallWH;
                    src.right = mBallWH;

                    dst.left = (int) (xy[0] + mDeltaX * 0.1f);
                    dst.top  = (int) (xy[1] + mDeltaY * 0.1f);
                    dst.bottom = (int) (dst.top + mDeltaY*0.85f );
                    dst.right = (int) (dst.left + mDeltaX*0.85f);
                    if(value<10)
                        canvas.drawText(" "+value,dst.left+src.right/2*centerWeight,dst.top+mDeltaY*centerWeight,mSummaryTextPaint);
                    else
                        canvas.drawText(""+value,dst.left+src.right/2*centerWeight,dst.top+mDeltaY*centerWeight,mSummaryTextPaint);
                }
            }
        }
    }

    /**
     * Maps a row and a zero-based column to the cell's top-left pixel; (3, 4) at 40 px gives (160,
     * 120).
     */
    private float[] translateBallXY(int rowIndex, int valueIndex){
        float[] xy = new float[2];
        xy[0] = mDeltaX * valueIndex;
        xy[1] = mDeltaY * rowIndex;
        return xy;
    }

    /**
     * Returns densityDpi, which initSource divides by 160 to scale paint sizes.
     */
    public int getScreenDenisty() {
        // 获得手机屏幕信息存储在DisplayMetrics中
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return dm.densityDpi;
    }

    public void setHideLink(boolean hideLink){
        this.hideLink = hideLink;
        // Redraws at once, since onDraw reads the flag on every pass.
        invalidate();
    }

    public boolean isHideMissNumber(){
        return hideMissNumber;
    }

    public boolean isHideLink(){
        return hideLink;
    }

    public boolean isHideSameBallNotice(){
        return hideSameBallNotice;
    }

    /**
     * The first argument sets hideSameBallNotice, which turns off the combo highlight on red and
     * blue balls.
     */
    public void trendViewSetting(boolean isHideGreenBall,boolean isHideMissNumber,boolean isShowRedLine){
        this.hideMissNumber = isHideMissNumber;
        this.showRedLine = isShowRedLine;
        this.hideSameBallNotice = isHideGreenBall;
        invalidate();
    }

    /**
     * Neither this setter nor setmBlueNum invalidates or requests layout, so the new counts take
     * effect on the next measure or draw.
     */
    public void setmRedNum(int mRedNum) {
        this.mRedNum = mRedNum;
    }

    public void setmBlueNum(int mBlueNum) {
        this.mBlueNum = mBlueNum;
    }

    /**
     * Keeps the reference that is passed in, so later changes to that list show up in the next
     * draw.
     */
    public void setTrendData(List<TrendViewDataInfo> dataInfoList) {
        this.dataInfoList = dataInfoList;
        String[] mSaveBlueNum = new String[dataInfoList.size()];
        try{
            for (int i = 0; i < dataInfoList.size(); i++) {
                TrendViewDataInfo dataInfo  =  dataInfoList.get(i);
                mSaveBlueNum[i] = dataInfo.getWinNum().get(dataInfo.getWinNum().size()-1);
            }
        }catch (Exception e){
            e.printStackTrace();
            Log.d("TrendView", "setmBallList: ");
        }

        // Triggers onMeasure, which resizes the view for the new row count and then invalidates
        // it.
        requestLayout();
    }
    public boolean isShowRedLine(){return showRedLine;}

    /**
     * Sets how many trailing entries of each win list are blue numbers; the link line is drawn
     * only when this is 1.
     */
    public void setmBallOffset(int mBallOffset) {
        this.mBallOffset = mBallOffset;

    }

    /**
     * Chooses "0" or a space as the padding for single-digit ball labels.
     */
    public void setmStartWithZero(boolean mStartWithZero) {
        this.mStartWithZero = mStartWithZero;
    }
}

/*
 * Custom Android View that paints a lottery trend chart as a table on a canvas, either as the
 * narrow left column of issue labels or as the right grid of per-cell models. addAllView loads the
 * row models, statistics rows, issue labels and a JSON flag set, then posts a redraw, and onDraw
 * chooses the left or right pass from the drawLeft flag. Both passes share the row height, the
 * alternating row colours from setPaintColor and setRectPaintBgColor, and the rowNum counter,
 * which grows as extra rows (opening tip, analysis rows) are appended below the data rows. The
 * right pass records circle cells in points and circleViews while walking the cells, and draws
 * connecting lines and circles only after the grid, so they sit on top of it. setPercent scales
 * text and circle sizes for the next draw.
 */
package cai88.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cai88.common.Common;
import cai88.common.PlayCodeHelper;
import cai88.common.StrUtil;
import cai88.entities.ChartOptModel;

import com.app.vipc.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DrawTrendChartsView extends View
{

	/**
	 * mLinePaint strokes the segments between circles and takes its colour from the first circle
	 * that has line drawing enabled; mLinePaintDiv draws the grid dividers and is recoloured per
	 * game in setPaintColor.
	 */
	private Paint mLinePaint, mLinePaintDiv;
	private Paint mCirclePaint;
	/**
	 * One text paint is shared by every branch; its colour and size change many times within a
	 * pass, so each branch sets what it needs right before drawing.
	 */
	private Paint mTextPaint;
	private Paint mRectPaint;

	private Context context;
	/**
	 * circleViews and points are parallel lists: points.get(i) is the centre of the cell whose
	 * model is circleViews.get(i). Both are filled during the cell walk and used afterwards for
	 * lines and circles.
	 */
	private ArrayList<ChartOptModel> circleViews = new ArrayList<ChartOptModel>();
	private ArrayList<ChartOptModel> rectViews = new ArrayList<ChartOptModel>();
	private ArrayList<Point> points = new ArrayList<Point>();

	/**
	 * Starts at the data row count and is incremented for each appended tip or analysis row; the
	 * horizontal divider loop uses its final value, so dividers cover the appended rows as well.
	 */
	private int rowNum = 0;
	/**
	 * width is the left column width and height is the row height, both in pixels from the JSON
	 * options; they stay 0 until addAllView reads them, which gives every row zero height.
	 */
	private int width = 0;
	private int height = 0;
	private boolean showLine = false;
	private boolean showMissNumber = false;// 是否显示遗漏
	private boolean showOpeningTips = false;
	private boolean showAnalysis = false;
	/**
	 * Scale factor for text and circle sizes; below 1 the right pass uses a larger base size (17
	 * instead of 13) before scaling.
	 */
	private float percent = 1.0f;
	/**
	 * When true, the vertical dividers over the data rows are skipped.
	 */
	private boolean drawHeadLineSingle = false;
	private String openingTipString = "";

	private ArrayList<String> issueList = new ArrayList<String>();
	/**
	 * One list per analysis row with one integer per column; values below 0 are shown as "--".
	 */
	private ArrayList<ArrayList<Integer>> calDataList = new ArrayList<ArrayList<Integer>>();
	/**
	 * Rows of cell models. The first row sets the column widths used for the total table width,
	 * the divider positions and the analysis columns, so later rows and the statistics rows are
	 * expected to line up with it.
	 */
	private ArrayList<ArrayList<ChartOptModel>> views =new ArrayList<ArrayList<ChartOptModel>>();
	/**
	 * Recomputed only where drawRightView sets the base text size; the other size changes do not
	 * refresh it, so those baselines use the metrics of the base size.
	 */
	private Paint.FontMetricsInt fontMetrics;
	private String[] analysisArray;
	private int redColor = 0, greenColor = 0xff8fc31f, textColorWhite = 0, textColorBlack = 0, textColorDarkBlack = 0, textColorRed = 0,
			textColorBlue = 0xff245aa8;

	private int defaultLineBackgroundColor = 0;
	private int lineBackgroundColor1 = 0;
	private int lineBackgroundColor2 = 0;
	private int lineBackgroundColor3 = 0;
	private int lineBackgroundColor4 = 0;
	private int defaultTextColor = 0;
	private int defaultTextColor2 = 0;
	private boolean drawLeftView=false;

	private String gameCode;
	private Bitmap[] pokerImg;
	/**
	 * Size before density scaling (multiplied by Common.GetD); onDraw resets it to 13 and
	 * drawRightView then derives it from percent.
	 */
	private float defaultTextSize = 13;
	private String playCode;
	private boolean trendChartsView = true;// 走势图头部标志

	public DrawTrendChartsView(Context context)
	{
		super(context);
		this.context = context;
		init();
	}

	public DrawTrendChartsView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		init();
	}

	/**
	 * Resolves resource colours, builds the paints with stroke widths and text size scaled by
	 * Common.GetD(context), and decodes the four suit bitmaps.
	 */
	private void init()
	{
		// The four left-column labels; label i is drawn with the same generateAnalysisPaint(i)
		// colours as statistics row i in the right pass.
		analysisArray = new String[]
		{ "出现次数", "平均遗漏", "最大遗漏", "最大连出" };

		redColor = context.getResources().getColor(R.color.yellowred);
		textColorBlack = context.getResources().getColor(R.color.black);
		textColorDarkBlack = context.getResources().getColor(R.color.color_gray_898989);
		textColorWhite = context.getResources().getColor(R.color.white);
		textColorRed = context.getResources().getColor(R.color.yellowred);

		mLinePaint = new Paint();
		mLinePaint.setColor(context.getResources().getColor(R.color.chartBgRed));
		mLinePaint.setStyle(Style.STROKE);
		mLinePaint.setAntiAlias(true);
		mLinePaint.setStrokeWidth(Common.GetD(context) * 1.0f);

		mCirclePaint = new Paint();
		mCirclePaint.setColor(greenColor);
		mCirclePaint.setStyle(Style.FILL_AND_STROKE);
		mCirclePaint.setAntiAlias(true);
		mCirclePaint.setStrokeWidth(Common.GetD(context) * 1.0f);

		mTextPaint = new Paint();
		mTextPaint.setAntiAlias(true);
		mTextPaint.setColor(textColorDarkBlack);
		mTextPaint.setTextSize(defaultTextSize * Common.GetD(context));
		mTextPaint.setTextAlign(Align.CENTER);

		mLinePaintDiv = new Paint();
		mLinePaintDiv.setColor(context.getResources().getColor(R.color.rechargediv));
		mLinePaintDiv.setAntiAlias(true);
		mLinePaintDiv.setStrokeWidth(0.6f * Common.GetD(context));

		mRectPaint = new Paint();
		mRectPaint.setAntiAlias(true);
		mRectPaint.setColor(context.getResources().getColor(R.color.chartDefaultColor1));

		fontMetrics = mTextPaint.getFontMetricsInt();

		// Indexed by suit digit minus one when cards are drawn, so suit digits 1 to 4 map to slots
		// 0 to 3.
		pokerImg = new Bitmap[4];

		pokerImg[0] = BitmapFactory.decodeResource(getResources(), R.drawable.icon_poker_spades);
		pokerImg[1] = BitmapFactory.decodeResource(getResources(), R.drawable.icon_poker_hearts);
		pokerImg[2] = BitmapFactory.decodeResource(getResources(), R.drawable.icon_poker_clubs);
		pokerImg[3] = BitmapFactory.decodeResource(getResources(), R.drawable.icon_poker_diamonds);
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		canvas.save();
		canvas.drawColor(context.getResources().getColor(R.color.white));

		// Clearing here keeps circles from a previous frame from being drawn again; drawRightView
		// clears circleViews once more.
		points.clear();
		circleViews.clear();
		defaultTextSize =13;
		if (drawLeftView)
		{
			drawLeftView(canvas);
		}
		else
		{
			drawRightView(canvas);
		}

		canvas.restore();
	}

	/**
	 * Drawing order: cells row by row, vertical dividers, the optional opening tip row, optional
	 * analysis rows with their dividers, horizontal dividers for every row, and finally lines and
	 * circles on top.
	 */
	private void drawRightView(Canvas canvas)
	{
		circleViews.clear();
		rectViews.clear();
		setPaintColor();
		// Worked sizes: percent 0.5 gives 8.5, percent 1 gives 13, percent 1.5 gives 19.5, all
		// then multiplied by the display density.
		defaultTextSize = percent < 1 ? 17 * percent : 13 * percent;
		mTextPaint.setTextSize(defaultTextSize * Common.GetD(context));
		fontMetrics = mTextPaint.getFontMetricsInt();

		// With no rows, nothing but the white background from onDraw is painted.
		if (views != null && views.size() > 0)
		{
			rowNum = views.size();
			float wholeWidth = 0;
			ArrayList<ChartOptModel> exampleLine = views.get(0);
			for (int i = 0; i < exampleLine.size(); i++)
			{
				wholeWidth += exampleLine.get(i).getWidth();
			}
			
			//画出走势图表格内容
			RectF outerRect = new RectF();
			for (int i = 0; i < rowNum; i++)
			{
				ArrayList<ChartOptModel> lineList = views.get(i);

				int top = i * height;
				int bottom = (i + 1) * height;
				int centerY = getCenterY(top, bottom);

				// Row 0 gets lineBackgroundColor2 and row 1 gets lineBackgroundColor1, alternating
				// down the table.
				setRectPaintBgColor(i);
				canvas.drawRect(0, top, wholeWidth, bottom, mRectPaint);

				int centerX = 0;
				float left = 0;
				float right = 0;
				for (int j = 0; j < lineList.size(); j++)
				{
					ChartOptModel item = lineList.get(j);
					// right is advanced before the branches and left only at the end of the loop,
					// so each cell spans left to right in every branch.
					right += item.getWidth();
					// Layout 3 centres the text over 1.2 times its own width, measured from the
					// cell's left edge: a 50 px text at left 100 is centred at 130, which nearly
					// left-aligns it.
					if (item.drawLayout == 3)
					{
						centerX = getCenterX(left,(int) (1.2 * mTextPaint.measureText(item.getInfo())) + left);
					}
					else
					{
						centerX = getCenterX(left, right);
					}

					// Puts the text's vertical middle on centerY. With top -15, bottom 4 and
					// centerY 30, the baseline is 30 - 9 + 15 = 36. The metrics are refreshed when
					// this method sets the text size.
					int baseline = centerY - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top;
					// Only the first matching flag applies in the order circle, background,
					// highlight, miss number; a cell with none of them and showMissNumber off
					// stays empty.
					if (item.isDrawCircle())
					{ 
						// 记录圆点坐标，稍后统一画线和圆点
						Point point = new Point(centerX, centerY);
						points.add(point);
						circleViews.add(item);
					}
					else if (item.isDrawBackground())
					{ 

						// 画长方形背景
						mRectPaint.setColor(item.getBackgroundColor());
						canvas.drawRect(left, top, right, bottom, mRectPaint);
						mTextPaint.setColor(textColorWhite);
						canvas.drawText(item.getInfo(), centerX, baseline, mTextPaint);
					}
					else if (item.isDrawHightLine())
					{ 
						// 画不同颜色的数字
						try
						{
							// The original info is a comma list of cards, each a suit digit
							// followed by a rank; every card is drawn as a white rounded rectangle
							// with the rank text and a suit icon.
							if (Common.isKlpk3(gameCode))
							{// 扑克三
								String[] a = item.getInfoOrg().split(",");

								// Each card is 20 dp high and three quarters as wide.
								float height1 = (int) (20 * Common.GetD(context));
								float width1 = height1 * 3 / 4;
								outerRect.top = centerY - height1 / 2;
								outerRect.bottom = centerY + height1 / 2;
								mRectPaint.setColor(textColorWhite);
								// Centres the rank text vertically on a line one fifth of the way
								// down from the card top, so the rank sits in the card's upper
								// part.
								baseline = (int) (outerRect.top + (outerRect.bottom - outerRect.top) / 5 - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top);
								for (int k = 0; k < a.length; k++)
								{
									// Card k is centred in the k-th of a.length equal slots; three
									// cards in a 90 px cell starting at 0 are centred at 15, 45
									// and 75.
									outerRect.left = left + (right - left) * (k * 2 + 1) / (a.length * 2) - width1 / 2;
									outerRect.right = left + (right - left) * (k * 2 + 1) / (a.length * 2) + width1 / 2;
									outerRect.top = centerY - height1 / 2;
									outerRect.bottom = centerY + height1 / 2;
									String pkType = a[k].substring(0, 1);
									String pkTypeStr = Common.getPokerType(pkType);
									canvas.drawRoundRect(outerRect, 5, 5, mRectPaint);
									centerX = (int) (outerRect.left + (outerRect.right - outerRect.left) / 4);

									if ("黑桃".equals(pkTypeStr) || "梅花".equals(pkTypeStr))
									{
										mTextPaint.setColor(textColorBlack);
									}
									else
									{
										mTextPaint.setColor(textColorRed);
									}
									mTextPaint.setTextSize(10 * Common.GetD(context) * percent);

									String numStr = Common.getKlpkShowStr("poker3-01-01", a[k].substring(1));

									// Ranks longer than one character are moved right by a quarter
									// of their width so that they stay inside the card.
									if (numStr.length() > 1)
									{
										canvas.drawText(numStr, centerX + mTextPaint.measureText(numStr) / 4, baseline, mTextPaint);
									}
									else
									{
										canvas.drawText(numStr, centerX, baseline, mTextPaint);
									}

									mTextPaint.setTextSize(defaultTextSize * Common.GetD(context));
									// Shrinks the rectangle to the suit icon area at the lower
									// right: for a 15 x 20 card it moves about 6.4 px right and 12
									// px down and is 7.5 px wide and 7.5 px high.
									outerRect.left = outerRect.left + width1 * 3 / 7;
									outerRect.right = outerRect.left + width1 / 2;
									outerRect.top = outerRect.top + height1 * 3 / 5;
									outerRect.bottom = outerRect.top + height1 * 3 / 8;
									// A non-digit suit character or a digit outside 1 to 4 throws
									// here, and the catch below then draws the plain text over
									// whatever cards were already painted.
									canvas.drawBitmap(pokerImg[Integer.valueOf(pkType) - 1], null, outerRect, mRectPaint);

								}

							}
							else if ("ssq".equals(gameCode) || "ChaoJiDaLeTou".equals(gameCode))
							{//双色球，大乐透
								// The info is split on "+" or "|" into a red part and a blue part.
								// Each part is centred half the other's width away from centerX,
								// so the two abut and the pair is centred as a whole; the leading
								// space adds a gap between them. A missing second part throws and
								// falls back to plain text.
								String [] hlNums=item.getInfo().replace("+", "#").replace("|", "#").split("#");
								hlNums[1]=" "+hlNums[1];
								mTextPaint.setColor(textColorRed);
								canvas.drawText(hlNums[0], centerX-mTextPaint.measureText(hlNums[1])/2, baseline, mTextPaint);
								mTextPaint.setColor(textColorBlue);
								canvas.drawText(hlNums[1], centerX+mTextPaint.measureText(hlNums[0])/2, baseline, mTextPaint);
								
							}
							else if (Common.isShishicai(gameCode))
							{//时时彩
								String blackStr="";
								String redStr="";
								// For five-number draws the play code decides how many trailing
								// positions are red: back-three splits "1,2,3,4,5" into black
								// positions 0 to 1 and red positions 2 to 4. Other play codes make
								// all of it red, and draws of any other length are all black.
								if (item.getInfoOrg().split(",").length==5)
								{
									if (PlayCodeHelper.isShishicai_3X_ZhiXuan_D_F(playCode)||PlayCodeHelper.isShishicai_3X_ZuLiu(playCode)||PlayCodeHelper.isShishicai_3X_ZuSan(playCode)
											)
									{//后三
										blackStr=StrUtil.getStrByArrPosition(item.getInfoOrg(), 0, 1, ",")+",";
										redStr=StrUtil.getStrByArrPosition(item.getInfoOrg(), 2, 4, ",");
									}
									else if (PlayCodeHelper.isShishicai_2X_ZhiXuan(playCode)||PlayCodeHelper.isShishicai_2X_ZuXuan(playCode)||PlayCodeHelper.isShishicai_Dxds(playCode))
									{//后二
										blackStr=StrUtil.getStrByArrPosition(item.getInfoOrg(), 0, 2, ",")+",";
										redStr=StrUtil.getStrByArrPosition(item.getInfoOrg(), 3, 4, ",");
									}
									else if (PlayCodeHelper.isShishicai_1X(playCode))
									{//后一
										blackStr=StrUtil.getStrByArrPosition(item.getInfoOrg(), 0, 3, ",")+",";
										redStr=StrUtil.getStrByArrPosition(item.getInfoOrg(), 4, 4, ",");
									}
									else
									{
										redStr=item.getInfoOrg();
									}
									
								}
								else
								{
									blackStr=item.getInfoOrg();
								}
								// Commas become two spaces both for display and for the width
								// measurements below.
								blackStr=blackStr.replace(",", "  ");
								redStr=redStr.replace(",", "  ");
								
								// Recentres the pair over 1.2 times their combined width from the
								// cell's left edge, whatever the cell's layout.
								centerX = getCenterX(left, (int)(1.2*mTextPaint.measureText(blackStr+ redStr)) + left );

								mTextPaint.setColor(textColorBlack);
								// Black part on the left and red part on the right, abutting and
								// centred on centerX by the same half-width offsets as above.
								canvas.drawText(blackStr, centerX - mTextPaint.measureText(redStr) / 2, baseline, mTextPaint);

								mTextPaint.setColor(textColorRed);
								canvas.drawText(redStr, centerX + mTextPaint.measureText(blackStr) / 2, baseline, mTextPaint);
								
							}
							else if (Common.is11xuan5(gameCode))
							{//十一选五
								String blackStr="";
								String redStr="";
								if (item.drawLayout ==3){
									centerX = getCenterX(left, (int)(1.2*mTextPaint.measureText(item.getInfoOrg().replace(",", "  "))) + left);
								}
								else{
									centerX = getCenterX(left, right);
								}
								// For five-number draws, front plays colour the leading positions
								// red (front one: position 0, front two: 0 to 1, front three: 0 to
								// 2) and the rest black; the same fallbacks apply as for the draws
								// above.
								if (item.getInfoOrg().split(",").length==5)
								{
									if (PlayCodeHelper.is11xuan5_Q1_D_F(playCode))
									{//前一
										redStr=StrUtil.getStrByArrPosition(item.getInfoOrg(), 0, 0, ",")+",";
										blackStr=StrUtil.getStrByArrPosition(item.getInfoOrg(), 1, 4, ",");
									}
									else if (PlayCodeHelper.is11xuan5_Q2_ZHIXUAN_D_F(playCode)||PlayCodeHelper.is11xuan5_Q2_ZUXUAN_DANTUO(playCode)||PlayCodeHelper.is11xuan5_Q2_ZUXUAN_D_F(playCode)
											)
									{//前二
										redStr=StrUtil.getStrByArrPosition(item.getInfoOrg(), 0, 1, ",")+",";
										blackStr=StrUtil.getStrByArrPosition(item.getInfoOrg(), 2, 4, ",");
									}
									else if (PlayCodeHelper.is11xuan5_Q3_ZHIXUAN_D_F(playCode)||PlayCodeHelper.is11xuan5_Q3_ZUXUAN_D_F(playCode)||PlayCodeHelper.is11xuan5_Q3_ZUXUAN_DANTUO(playCode))
									{//前三
										redStr=StrUtil.getStrByArrPosition(item.getInfoOrg(), 0, 2, ",")+",";
										blackStr=StrUtil.getStrByArrPosition(item.getInfoOrg(), 3, 4, ",");
									}
									else
									{
										redStr=item.getInfoOrg();
									}
									
								}
								else
								{
									blackStr=item.getInfoOrg();
								}
								blackStr=blackStr.replace(",", "  ");
								redStr=redStr.replace(",", "  ");
								
								centerX = getCenterX(left, (int)(1.2*mTextPaint.measureText(blackStr+ redStr)) + left );

								mTextPaint.setColor(textColorRed);
								canvas.drawText(redStr, centerX - mTextPaint.measureText(blackStr) / 2, baseline, mTextPaint);

								mTextPaint.setColor(textColorBlack);
								canvas.drawText(blackStr, centerX + mTextPaint.measureText(redStr) / 2, baseline, mTextPaint);
							}
							else if(Common.isKlsf(gameCode))
							{//快乐十分，19和20标红
								String blackStr="";
								blackStr=item.getInfoOrg().replace(",", "  ");
								
								// The whole list is drawn in black starting 0.2 times its width to
								// the right of the cell's left edge.
								float tmpleft = (float) (left + mTextPaint.measureText(blackStr)*0.2);
								centerX = getCenterX(tmpleft, tmpleft+mTextPaint.measureText(blackStr));
								mTextPaint.setColor(textColorBlack);
								canvas.drawText(blackStr, centerX , baseline, mTextPaint);
								
								// Repaints the first "19" in red over the black text, placed by
								// measuring the text before it; only the first occurrence of each
								// of the two numbers is recoloured.
								if (item.getInfoOrg().contains("19"))
								{
									String zStr=blackStr.substring(0, blackStr.indexOf("19"));
									mTextPaint.setColor(textColorRed);
									canvas.drawText("19" , getCenterX(tmpleft+mTextPaint.measureText(zStr), tmpleft+mTextPaint.measureText(zStr)+mTextPaint.measureText("19")), baseline, mTextPaint);
								}
								if (item.getInfoOrg().contains("20"))
								{
									String zStr=blackStr.substring(0, blackStr.indexOf("20"));
									mTextPaint.setColor(textColorRed);
									canvas.drawText("20" , getCenterX(tmpleft+mTextPaint.measureText(zStr), tmpleft+mTextPaint.measureText(zStr)+mTextPaint.measureText("20")), baseline, mTextPaint);
								}
							}
							else
							{
								mTextPaint.setColor(textColorRed);
								canvas.drawText(item.getInfo(), centerX, baseline, mTextPaint);
							}

						}
						catch (Exception e)
						{
							mTextPaint.setColor(item.getInfoColor());
							canvas.drawText(item.getInfoOrg().replace(",", "  "), centerX, baseline, mTextPaint);
						}

					}
					else if (showMissNumber)
					{
						mTextPaint.setColor(item.getInfoColor());
						canvas.drawText(item.getInfo(), centerX, baseline, mTextPaint);
					}
					
					left += item.getWidth();
				}
			}
			
			//画出竖向分割线
			float right = 0;
			// One divider at each column boundary except the table's right edge, spanning the data
			// rows only.
			int top = 0;
			int bottom = rowNum * height;
			if (!drawHeadLineSingle)
			{
				for (int i = 0; i < exampleLine.size() - 1; i++)
				{
					right += exampleLine.get(i).getWidth();
					canvas.drawLine(right, top, right, bottom, mLinePaintDiv);
				}
			}
			
			//画出开奖中效果在左上角的位置
			mTextPaint.setColor(defaultTextColor);
			if (showOpeningTips)
			{
				// 画开奖中。。。。效果
				rowNum++;
				top = (rowNum - 1) * height;
				bottom = rowNum * height;
				int centerX = getCenterX(0, exampleLine.get(0).getWidth());
				int centerY = getCenterY(top, bottom);

				setRectPaintBgColor(rowNum - 1);
				canvas.drawRect(0, top, wholeWidth, bottom, mRectPaint);
				int baseline = centerY - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top;

				// A custom tip without the in-progress marker is drawn in green centred in the
				// first column, followed by the default marker text, which starts exactly at the
				// first column's right edge.
				if (StrUtil.isNotBlank(openingTipString) && !openingTipString.contains("开奖中"))
				{
					mTextPaint.setColor(context.getResources().getColor(R.color.color_green_8dcc20));
					canvas.drawText(openingTipString, centerX, baseline, mTextPaint);
					String str = "开奖中......";

					mTextPaint.setColor(defaultTextColor);
					centerX = getCenterX(exampleLine.get(0).getWidth(), exampleLine.get(0).getWidth() + (int) mTextPaint.measureText(str));
					canvas.drawText(str, centerX, baseline, mTextPaint);
				}
				else
				{
					// Otherwise the tip (or the default text when it is blank) starts at centerX /
					// 8: a first column 80 px wide gives centerX 40, so the text starts at x = 5.
					String str = StrUtil.isNotBlank(openingTipString) ? openingTipString : "开奖中......";
					canvas.drawText(str, centerX / 8 + mTextPaint.measureText(str) / 2, baseline, mTextPaint);
				}
			}
			
			//画出分析栏出现次数，平均遗漏，最大遗漏，最大连出等统计
			if (showAnalysis)
			{
				//画出结果和结果统计
				if (calDataList != null && calDataList.size() > 0)
				{
					// Each statistics row is appended at the current rowNum, which is then
					// incremented.
					for (int i = 0; i < calDataList.size(); i++)
					{
						float left = 0;
						right = 0;
						top = rowNum * height;
						bottom = (rowNum + 1) * height;
						int centerY = getCenterY(top, bottom);

						if (rowNum % 2 != 0)
						{
							mRectPaint.setColor(lineBackgroundColor1);
						}
						else
						{
							mRectPaint.setColor(lineBackgroundColor2);
						}

						// Kuai3 and Klpk3 keep the alternating row colour and the text colour
						// already set on the paint; other games take both colours per row from
						// generateAnalysisPaint.
						if (Common.isKlpk3(gameCode) || Common.isKuai3(gameCode))
						{
							;
						}
						else
						{
							// 分析栏颜色
							generateAnalysisPaint(i);
						}

						canvas.drawRect(0, top, wholeWidth, bottom, mRectPaint);

						ArrayList<Integer> tmpList = calDataList.get(i);
						// Column widths come from the first data row, so a statistics row longer
						// than that row runs out of widths.
						for (int j = 0; j < tmpList.size(); j++)
						{
							right += exampleLine.get(j).getWidth();
							int baseline = centerY - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top;
							canvas.drawText(tmpList.get(j) > -1 ? tmpList.get(j).toString() : "--", getCenterX(left, right), baseline, mTextPaint);
							left += exampleLine.get(j).getWidth();
						}
						rowNum++;
					}
				}
				//画出统计的竖向分割线
				if (calDataList != null && calDataList.size() > 0)
				{
					right = 0;
					// Starts at the first statistics row, because rowNum has already been moved
					// past all of them.
					top = (rowNum - calDataList.size()) * height;
					bottom = rowNum * height;
					for (int i = 0; i < calDataList.get(0).size() - 1; i++)
					{
						right += exampleLine.get(i).getWidth();
						canvas.drawLine(right, top, right, bottom, mLinePaintDiv);
					}

				}
			}
			
			//画出表格的横向分割线
			for (int i = 0; i < rowNum; i++)
			{
				bottom = (i + 1) * height;
				canvas.drawLine(0, bottom, wholeWidth, bottom, mLinePaintDiv);
			}
			
			//画出走势图上的点
			if (points != null && points.size() > 0)
			{
				// The first circle with line drawing enabled only sets the line colour; each later
				// enabled circle is joined to the circle just before it in the list. With lines
				// enabled on circles 1, 2 and 3, circle 1 sets the colour and the segments 1–2 and
				// 2–3 are drawn in that colour.
				if (showLine && circleViews.size() > 0)
				{// 画线
					boolean isFirst = true;
					for (int i = 0; i < points.size(); i++)
					{
						if (circleViews.get(i).isDrawLine())
						{
							if (isFirst)
							{
								mLinePaint.setColor(circleViews.get(i).getCircleColor());
								isFirst = false;
							}
							else
							{
								canvas.drawLine(points.get(i - 1).x, points.get(i - 1).y, points.get(i).x, points.get(i).y, mLinePaint);
							}
						}
					}
				}

				mTextPaint.setColor(textColorWhite);
				if (circleViews.size() > 0)
				{
					// With percent 1 the radii are 10 dp and 4 dp; with percent 0.5 they are 6.5
					// dp and 2 dp.
					float smallCircleRadius = 4 * Common.GetD(context) * percent;
					float normalCircleRadius = percent < 1 ? 13 * Common.GetD(context) * percent : 10 * Common.GetD(context) * percent;
					
					mTextPaint.setTextSize(defaultTextSize * Common.GetD(context));
				
					for (int i = 0; i < points.size(); i++)
					{
						ChartOptModel item = circleViews.get(i);
						Point point = points.get(i);
						
						// Baseline is placed one sixth of the scaled row height below the centre:
						// a 60 px row at percent 1 puts it 10 px below the centre.
						float baseline = point.y + height * percent / 6;

						mCirclePaint.setColor(item.getCircleColor());
						canvas.drawCircle(point.x, point.y, normalCircleRadius, mCirclePaint);
						canvas.drawText(item.getInfo(), point.x, baseline, mTextPaint);

						// Counts above 1 get a small badge up and to the right of the circle (2.5
						// radii right, 1.8 radii up) holding the count in smaller black text; the
						// paint is then set back for the next circle.
						if (item.getDoubleCount() > 1)
						{// 红数点扩展双数点
							mCirclePaint.setColor(item.getSmallCircleColor());
							canvas.drawCircle(point.x + 2.5f * smallCircleRadius, point.y - 1.8f * smallCircleRadius, smallCircleRadius, mCirclePaint);

							mTextPaint.setColor(textColorBlack);
							mTextPaint.setTextSize(8 * Common.GetD(context) * percent);
							canvas.drawText(String.valueOf(item.getDoubleCount()), point.x + 2.5f * smallCircleRadius, baseline - 2 * smallCircleRadius, mTextPaint);
							mTextPaint.setColor(textColorWhite);
							mTextPaint.setTextSize(defaultTextSize * Common.GetD(context));
						}
					}
				}
			}
		}
	
	}

	/**
	 * Draws one issue label per row in a column width pixels wide, then four label rows when
	 * showAnalysis is set, then the horizontal dividers. Baselines use fontMetrics as last
	 * computed, which is the value from init unless a right pass ran on this same instance.
	 */
	private void drawLeftView(Canvas canvas)
	{
		
		setPaintColor();
		if (issueList != null && issueList.size() > 0)
		{
			rowNum = issueList.size();
			mTextPaint.setColor(defaultTextColor);
			int centerX = getCenterX(0, width);
			int top = 0;
			int bottom = 0;
			int centerY = 0;
			
			//画出期号
			for (int i = 0; i < issueList.size(); i++)
			{
				top = i * height;
				bottom = (i + 1) * height;
				centerY = getCenterY(top, bottom);

				setRectPaintBgColor(i);

				canvas.drawRect(0, top, width, bottom, mRectPaint);

				int baseline = centerY - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top;
				// A label containing the "新" marker is drawn in green with the marker removed, and
				// the colour is then restored.
				if (issueList.get(i).contains("新"))
				{
					mTextPaint.setColor(context.getResources().getColor(R.color.color_green_8dcc20));
					canvas.drawText(issueList.get(i).replace("新", ""), centerX, baseline, mTextPaint);

					mTextPaint.setColor(defaultTextColor);
				}
				else
				{
					canvas.drawText(issueList.get(i), centerX, baseline, mTextPaint);
				}

			}
			
			//画出统计栏出现次数统计
			if (showAnalysis)
			{
				// The labels use size 12, but fontMetrics still holds the metrics of the larger
				// base size.
				mTextPaint.setTextSize(12 * Common.GetD(context));
				// One row per entry in analysisArray; row parity and generateAnalysisPaint(i)
				// follow the same rules as the statistics rows of the right pass.
				for (int i = 0; i < 4; i++)
				{
					rowNum++;
					top = (rowNum - 1) * height;
					bottom = rowNum * height;
					centerY = getCenterY(top, bottom);

					if ((rowNum - 1) % 2 != 0)
					{
						mRectPaint.setColor(lineBackgroundColor1);
					}
					else
					{
						mRectPaint.setColor(lineBackgroundColor2);
					}

					if (Common.isKlpk3(gameCode) || Common.isKuai3(gameCode))
					{
						;
					}
					else
					{
						// 分析栏颜色
						generateAnalysisPaint(i);
					}

					canvas.drawRect(0, top, width, bottom, mRectPaint);

					int baseline = centerY - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top;
					canvas.drawText(analysisArray[i], centerX, baseline, mTextPaint);
				}

				mTextPaint.setTextSize(defaultTextSize * Common.GetD(context));
			}

			//表格横向分割线
			for (int i = 0; i < rowNum; i++)
			{
				bottom = (i + 1) * height;
				canvas.drawLine(0, bottom, width, bottom, mLinePaintDiv);
			}

		}
	}

	/**
	 * Odd positions get lineBackgroundColor1 and even positions lineBackgroundColor2, so row 0
	 * gets colour 2 and row 1 gets colour 1.
	 */
	private void setRectPaintBgColor(int pos)
	{
		if (pos % 2 != 0)
		{
			mRectPaint.setColor(lineBackgroundColor1);
		}
		else
		{
			mRectPaint.setColor(lineBackgroundColor2);
		}

		defaultLineBackgroundColor = mRectPaint.getColor();
	}

	/**
	 * Positions 0, 1 and 2 pick their own background and text colour pair, and any other value,
	 * including 3, picks the fourth. For Kuai3 and Klpk3 every background is lineBackgroundColor2
	 * and only the text colours differ.
	 */
	private void generateAnalysisPaint(int pos)
	{
		int bg1 = 0xffe0eef5, bg2 = 0xfff6fafc, bg3 = 0xffe0eef5, bg4 = 0xfff6fafc, tc1 = 0xff404141, tc2 = 0xff404141, tc3 = 0xff404141, tc4 = 0xff404141;

		if (Common.isKuai3(gameCode) || Common.isKlpk3(gameCode))
		{
			bg1 = bg2 = bg3 = bg4 = lineBackgroundColor2;
			tc1 = 0xffd885f4;
			tc2 = 0xffaadb74;
			tc3 = 0xffffad77;
			tc4 = 0xff77d6ff;
		}

		if (pos == 0)
		{
			mRectPaint.setColor(bg1);
			mTextPaint.setColor(tc1);
		}
		else if (pos == 1)
		{
			mRectPaint.setColor(bg2);
			mTextPaint.setColor(tc2);
		}
		else if (pos == 2)
		{
			mRectPaint.setColor(bg3);
			mTextPaint.setColor(tc3);
		}
		else
		{
			mRectPaint.setColor(bg4);
			mTextPaint.setColor(tc4);
		}

	}

	/**
	 * Does not invalidate, so the new scale shows on the next draw.
	 */
	public void setPercent(float percent)
	{
		this.percent = percent;
	}

	public void setTrendChartsView(boolean trendChartsView)
	{
		this.trendChartsView = trendChartsView;
	}

	/**
	 * Replaces the contents of the three lists with the given items (rows are added by reference),
	 * then reads the options. Keys are read in order, so a missing or mistyped key stops the
	 * reading there: fields read before it keep the new values and those after it keep their
	 * previous values.
	 */
	public void addAllView(ArrayList<ArrayList<ChartOptModel>> viewList, ArrayList<ArrayList<Integer>> calDataList, ArrayList<String> issueList, JSONObject jsonObject)
	{
		views.clear();
		this.calDataList.clear();
		this.issueList.clear();
		if (viewList != null && viewList.size() > 0)
		{
			this.views.addAll(viewList);
		}

		if (calDataList != null && calDataList.size() > 0)
		{
			this.calDataList.addAll(calDataList);
		}
		if (issueList != null && issueList.size() > 0)
		{
			this.issueList.addAll(issueList);
		}
		
		try 
		{
			drawLeftView = jsonObject.getBoolean("drawLeft");
			showLine = jsonObject.getBoolean("showLine");
			showOpeningTips = jsonObject.getBoolean("showOpeningTips");
			showMissNumber = jsonObject.getBoolean("showMissNumber");
			showAnalysis = jsonObject.getBoolean("showAnalysis");
			gameCode = jsonObject.getString("gameCode");
			playCode = jsonObject.getString("playCode");
			
			height = jsonObject.getInt("height");
			width = jsonObject.getInt("width");
			
			drawHeadLineSingle = jsonObject.getBoolean("drawHeadLineSingle");
			openingTipString = jsonObject.getString("openingTipString");
		} 
		catch (JSONException e) 
		{
		}		
		// postInvalidate can be called from a non-UI thread, and the redraw runs on the UI thread.
		postInvalidate();
	}

	public boolean isShowOpeningTips()
	{
		return showOpeningTips;
	}

	/**
	 * Clears the recorded points and schedules a redraw; onDraw rebuilds them from the current
	 * data.
	 */
	public void reDraw()
	{
		if (points != null)
		{
			points.clear();
		}
		postInvalidate();
	}

	/**
	 * Midpoint truncated to int: l = 10, r = 25 gives 17.
	 */
	private int getCenterX(float l, float r)
	{
		return (int) ((r - l) / 2 + l);
	}

	private int getCenterY(float t, float b)
	{
		return (int) ((b - t) / 2 + t);
	}

	/**
	 * Picks the row colours, the default text colours and the divider colour for Kuai3, for Klpk3,
	 * or for all other games. It is called at the start of both passes, so a change of game code
	 * takes effect on the next draw.
	 */
	private void setPaintColor()
	{
		if (Common.isKuai3(gameCode))
		{
			lineBackgroundColor1 = context.getResources().getColor(R.color.chartKuai3Color1);
			lineBackgroundColor2 = context.getResources().getColor(R.color.chartKuai3Color2);
			defaultTextColor = context.getResources().getColor(R.color.lightGreen);
			defaultTextColor2 = context.getResources().getColor(R.color.yellow2);
			mLinePaintDiv.setColor(context.getResources().getColor(R.color.linecolor3));
		}
		else if (Common.isKlpk3(gameCode))
		{// 扑克三
			lineBackgroundColor1 = context.getResources().getColor(R.color.chartKlpk3Color1);
			lineBackgroundColor2 = context.getResources().getColor(R.color.chartKlpk3Color2);
			defaultTextColor = textColorWhite;
			defaultTextColor2 = context.getResources().getColor(R.color.chartKlpk3Yellow);
			mLinePaintDiv.setColor(context.getResources().getColor(R.color.linecolor4));
		}
		else
		{
			lineBackgroundColor1 = 0xffffffff;
			lineBackgroundColor2 = 0xfff8f8f8;
			lineBackgroundColor3 = 0xffe8e8ea;
			lineBackgroundColor4 = 0xffe0e0e0;
			defaultTextColor = textColorBlack;
			defaultTextColor2 = redColor;
			mLinePaintDiv.setColor(context.getResources().getColor(R.color.rechargediv));
		}

		defaultLineBackgroundColor = lineBackgroundColor1;
	}
}

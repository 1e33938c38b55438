package cai88.entities;

/**
 * 走势图中的一个单元格：文字、颜色、宽度及绘制方式（圆点、连线、背景块、高亮号码）
 */
public class ChartOptModel {
	/** 绘制布局，3 为文字靠左 */
	public int drawLayout = 0;

	private String infoOrg;
	private int infoColor;
	private int width;
	private boolean drawHightLine = false;
	private boolean drawLine = false;
	private boolean drawCircle = false;
	private int circleColor = 0;
	private boolean drawBackground = false;
	private int backgroundColor = 0;
	/** 同一号码出现的次数，大于1时在圆点旁画出 */
	private int doubleCount = 0;
	private int smallCircleColor = 0;

	/**
	 * 普通文字
	 */
	public ChartOptModel(String info, int infoColor, int width) {
		this.infoOrg = info;
		this.infoColor = infoColor;
		this.width = width;
	}

	/**
	 * 开奖号码（高亮显示）
	 */
	public ChartOptModel(String info, int infoColor, int width, boolean drawHightLine) {
		this(info, infoColor, width);
		this.drawHightLine = drawHightLine;
	}

	/**
	 * 背景块
	 */
	public ChartOptModel(String info, int infoColor, boolean drawBackground, int backgroundColor, int width) {
		this(info, infoColor, width);
		this.drawBackground = drawBackground;
		this.backgroundColor = backgroundColor;
	}

	/**
	 * 圆点，drawLine 为是否与前一个圆点连线
	 */
	public ChartOptModel(String info, int infoColor, boolean drawLine, boolean drawCircle, int circleColor, int width) {
		this(info, infoColor, width);
		this.drawLine = drawLine;
		this.drawCircle = drawCircle;
		this.circleColor = circleColor;
	}

	/**
	 * 圆点及其出现次数
	 */
	public ChartOptModel(String info, int infoColor, boolean drawLine, boolean drawCircle, int circleColor, int width, int doubleCount,
			int smallCircleColor) {
		this(info, infoColor, drawLine, drawCircle, circleColor, width);
		this.doubleCount = doubleCount;
		this.smallCircleColor = smallCircleColor;
	}

	/**
	 * 显示用的文字：号码间的逗号换成空格
	 */
	public String getInfo() {
		return infoOrg.replace(",", " ");
	}

	/**
	 * 原始文字
	 */
	public String getInfoOrg() {
		return infoOrg;
	}

	public int getInfoColor() {
		return infoColor;
	}

	public int getWidth() {
		return width;
	}

	public boolean isDrawHightLine() {
		return drawHightLine;
	}

	public boolean isDrawLine() {
		return drawLine;
	}

	public boolean isDrawCircle() {
		return drawCircle;
	}

	public int getCircleColor() {
		return circleColor;
	}

	public boolean isDrawBackground() {
		return drawBackground;
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}

	public int getDoubleCount() {
		return doubleCount;
	}

	public int getSmallCircleColor() {
		return smallCircleColor;
	}
}

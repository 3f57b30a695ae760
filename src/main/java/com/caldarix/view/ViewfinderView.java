/*
 * Draws a camera viewfinder overlay: a dimmed mask around a centred frame rectangle, frame
 * decorations, a hint line of text, and an outlined, labelled box for each recognised character.
 * onDraw rebuilds the frame from the width and height given at construction. It uses a thin-stroke
 * style with optional full sides when the canvas is wider than tall and isFourThree is false, and
 * a thick-stroke style otherwise. Callers push state through the setters: the side flags, the
 * candidate map, and the picture width used to scale candidate rectangles into the frame. Each
 * draw schedules the next one, so new state appears without the caller invalidating.
 */
package com.caldarix.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.caldarix.charimage.CharCandidate;
import com.caldarix.vincode.R;

import java.util.Collection;
import java.util.HashMap;

/**
 * Draws the viewfinder rectangle, the mask outside it and the boxes of the
 * recognized characters.
 */
public final class ViewfinderView extends View {

	private Paint maskPaint;
	private Paint textPaint;
	private Paint framePaint;
	private Paint charPaint;
	/**
	 * Colours are read from resources once, at construction.
	 */
	private final int maskColor;
	private final int resultColor;
	private final int frameColor;
	private final int laserColor;
	private final int charRectColor;

	/**
	 * Frame geometry comes from these two values, not from the canvas size; the canvas size only
	 * picks the style and bounds the mask.
	 */
	int viewWidth;
	int viewHeight;

	/**
	 * Rebuilt from scratch on every onDraw.
	 */
	private Rect framingRect;

	// 据记录下边框是否应该绘制
	private int leftLine = 0;
	private int topLine = 0;
	private int rightLine = 0;
	private int bottomLine = 0;
	/**
	 * Width, in pixels, of the picture that candidate rectangles are measured in; the frame width
	 * divided by it gives the drawing scale.
	 */
	private int pictureWidth = 0;

	/**
	 * Values must be CharCandidate objects, because onDraw casts them; keys are ignored when
	 * drawing.
	 */
	private HashMap charRects = new HashMap();

	private int flags;

	/**
	 * 有参构造
	 * 
	 * @param context
	 */
	public ViewfinderView(Context context, int width, int height) {
		// The width and height are stored as given; onDraw sizes the frame from them even if the
		// view is later laid out at a different size.
		super(context);
		/* 初始化数据 */

		this.viewWidth = width;
		this.viewHeight = height;

		maskPaint = new Paint();
		textPaint = new Paint();
		framePaint = new Paint();
		charPaint = new Paint();

		// 从颜色资源中取出颜色值
		Resources resources = getResources();
		maskColor = resources.getColor(R.color.viewfinder_mask);
		resultColor = resources.getColor(R.color.result_view);
		frameColor = resources.getColor(R.color.viewfinder_frame);
		laserColor = resources.getColor(R.color.viewfinder_laser);
		charRectColor = resources.getColor(R.color.viewfinder_char_rect);

		flags = 0;
	}

	// 用来区分是否为横屏
	boolean isFourThree = false;

	/**
	 * Setting isFourThree to true forces the portrait layout and frame style even on a wide canvas.
	 */
	public ViewfinderView(Context context, int width, int height, boolean isFourThree) {
		this(context, width, height);
		this.isFourThree = isFourThree;
		flags = 0;
	}

	@Override
	public void onDraw(Canvas canvas) {
		/* 取景框外的背景 */
		int width = canvas.getWidth();// 屏幕宽度
		// For example, with a 1080 by 1000 view: TOP_BASE 200 and BOTTOM_BASE 400 give frameHeight
		// 600 and frameWidth 951, so left is 64 and right is 1016. The vertical extent comes from
		// BOTTOM_BASE, not frameHeight, so the frame spans rows 400 to 600. The insets then give
		// the rect (94, 419, 986, 581).
		int height = canvas.getHeight();// 屏幕高度

		 
		// 计算取景框的宽高    
		/* 取景框在竖屏手机上 */
		if (canvas.getWidth() <= canvas.getHeight() || isFourThree) {

			// 取景框的边界
			int viewfinderRightEdge;// 右边框
			int viewfinderBottomEdge;// 底部边框
			int viewfinderLeftEdge;// 左边框
			int viewfinderTopEdge;// 顶部边框

			// 用于计算取景框高度的边距
			final int TOP_BASE = 1 * this.viewHeight / 5;
			// 取景框上下边框到视图边缘的距离
			final int BOTTOM_BASE = 2 * this.viewHeight / 5;
			// 取景框的宽高
			int frameHeight, frameWidth;

			// VIN码还是几个号码的高度
			frameHeight = viewHeight - TOP_BASE - TOP_BASE;
			// Width is 1.585 times the nominal height and is used only to centre the frame
			// horizontally.
			frameWidth = (int) (frameHeight * 1.585);

			/* 取景框的边缘坐标 */
			viewfinderLeftEdge = (viewWidth - frameWidth) / 2;
			viewfinderRightEdge = viewWidth - viewfinderLeftEdge;

			// Top and bottom leave the middle fifth of the view height.
			viewfinderTopEdge = BOTTOM_BASE;
			viewfinderBottomEdge = viewHeight - BOTTOM_BASE;

			// Pulls every edge inward: 30 px at the sides and 19 px at the top and bottom.
			viewfinderLeftEdge = viewfinderLeftEdge + 30;
			viewfinderTopEdge = viewfinderTopEdge + 19;
			viewfinderRightEdge = viewfinderRightEdge - 30;
			viewfinderBottomEdge = viewfinderBottomEdge - 19;

			/* 取景框对象 */
			framingRect = new Rect(viewfinderLeftEdge, viewfinderTopEdge,
					viewfinderRightEdge, viewfinderBottomEdge);
		} else/* 取景框在横屏手机上 */{

			// 用于计算取景框高度的边距
			final int TOP_BASE = 1 * this.viewHeight / 8;
			// 取景框上下边框到视图边缘的距离
			final int BOTTOM_BASE = 3 * this.viewHeight / 8;
			// 取景框的宽高
			int frameHeight, frameWidth;

			// VIN码还是几个号码的高度
			frameHeight = viewHeight - TOP_BASE - TOP_BASE;
			// For example, with a 1920 by 1080 view: TOP_BASE 135 and BOTTOM_BASE 405 give
			// frameHeight 810 and frameWidth 1283, so left is 318 and right is 1602. The middle
			// quarter spans rows 405 to 675, and after the insets the rect is (348, 424, 1572,
			// 656).
			frameWidth = (int) (frameHeight * 1.585);

			/* 取景框的边缘坐标 */
			int viewfinderRightEdge, viewfinderBottomEdge, viewfinderLeftEdge, viewfinderTopEdge;
			viewfinderLeftEdge = (viewWidth - frameWidth) / 2;
			viewfinderRightEdge = viewWidth - viewfinderLeftEdge;

			// Top and bottom leave the middle quarter of the view height.
			viewfinderTopEdge = BOTTOM_BASE;
			viewfinderBottomEdge = viewHeight - BOTTOM_BASE;

			viewfinderLeftEdge = viewfinderLeftEdge + 30;
			viewfinderTopEdge = viewfinderTopEdge + 19;
			viewfinderRightEdge = viewfinderRightEdge - 30;
			viewfinderBottomEdge = viewfinderBottomEdge - 19;

			/* 取景框对象 */
			framingRect = new Rect(viewfinderLeftEdge, viewfinderTopEdge,
					viewfinderRightEdge, viewfinderBottomEdge);
		}

		/* 画遮罩层 */
		maskPaint.setColor(maskColor);
		// Four strips cover everything outside the frame; the right and bottom strips start one
		// pixel past the edge, leaving the edge line itself uncovered.
		canvas.drawRect(0, 0, width, framingRect.top, maskPaint);
		canvas.drawRect(0, framingRect.top, framingRect.left,
				framingRect.bottom + 1, maskPaint);
		canvas.drawRect(framingRect.right + 1, framingRect.top, width,
				framingRect.bottom + 1, maskPaint);
		canvas.drawRect(0, framingRect.bottom + 1, width, height, maskPaint);

		/* 图片在横屏手机上 */
		if (canvas.getWidth() > canvas.getHeight() && !isFourThree) {
			framePaint.setColor(frameColor);
			framePaint.setStrokeWidth(2);
			framePaint.setAntiAlias(true);

			/* 绘制中心线 */
			canvas.drawLine(framingRect.left + 2, (framingRect.top + framingRect.bottom) / 2, framingRect.right - 2, (framingRect.top + framingRect.bottom) / 2, framePaint);

			/* 绘制四个边角的线 */
			canvas.drawLine(framingRect.left - 1, framingRect.top, framingRect.left + 40, framingRect.top, framePaint);
			// Each corner is two 40 px strokes; some start 1 px outside the frame so the two
			// strokes overlap at the corner.
			canvas.drawLine(framingRect.left, framingRect.top, framingRect.left, framingRect.top + 40, framePaint);
			canvas.drawLine(framingRect.right, framingRect.top, framingRect.right - 40, framingRect.top, framePaint);
			canvas.drawLine(framingRect.right, framingRect.top - 1, framingRect.right, framingRect.top + 40, framePaint);
			canvas.drawLine(framingRect.left - 1, framingRect.bottom, framingRect.left + 40, framingRect.bottom, framePaint);
			canvas.drawLine(framingRect.left, framingRect.bottom, framingRect.left, framingRect.bottom - 40, framePaint);
			canvas.drawLine(framingRect.right, framingRect.bottom, framingRect.right - 40, framingRect.bottom, framePaint);
			canvas.drawLine(framingRect.right, framingRect.bottom + 1, framingRect.right, framingRect.bottom - 40, framePaint);

			// 绘制四条边
			if (this.leftLine == 1)
				canvas.drawLine(framingRect.left, framingRect.top, framingRect.left, framingRect.bottom, framePaint);
			// A side is drawn in full only when its flag equals exactly 1; any other value leaves
			// just the corners. These flags are read only in this wide branch.
			if (this.rightLine == 1)
				canvas.drawLine(framingRect.right, framingRect.top, framingRect.right, framingRect.bottom, framePaint);
			if (this.topLine == 1)
				canvas.drawLine(framingRect.left, framingRect.top, framingRect.right, framingRect.top, framePaint);
			if (this.bottomLine == 1)
				canvas.drawLine(framingRect.left, framingRect.bottom, framingRect.right, framingRect.bottom, framePaint);
		}/* 图片在竖屏手机上 */
		else {
			framePaint.setColor(frameColor);
			// This style draws only the centre line and the corners, with a thicker stroke; the
			// side flags have no effect here.
			framePaint.setStrokeWidth(8);
			framePaint.setAntiAlias(true);

			/* 绘制中心线 */
			canvas.drawLine(framingRect.left + 2, (framingRect.top + framingRect.bottom) / 2, framingRect.right - 2, (framingRect.top + framingRect.bottom) / 2, framePaint);

			/* 绘制四个边角的线 */
			canvas.drawLine(framingRect.left, framingRect.top, framingRect.left + 40, framingRect.top, framePaint);
			canvas.drawLine(framingRect.left, framingRect.top, framingRect.left, framingRect.top + 40, framePaint);
			canvas.drawLine(framingRect.right, framingRect.top, framingRect.right - 40, framingRect.top, framePaint);
			canvas.drawLine(framingRect.right, framingRect.top, framingRect.right, framingRect.top + 40, framePaint);
			canvas.drawLine(framingRect.left, framingRect.bottom, framingRect.left + 40, framingRect.bottom, framePaint);
			canvas.drawLine(framingRect.left, framingRect.bottom, framingRect.left, framingRect.bottom - 40, framePaint);
			canvas.drawLine(framingRect.right, framingRect.bottom, framingRect.right - 40, framingRect.bottom, framePaint);
			canvas.drawLine(framingRect.right, framingRect.bottom, framingRect.right, framingRect.bottom - 40, framePaint);
		}

		textPaint.setTextSize(30);
		textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(Color.WHITE);
		// The hint starts at the frame's left edge, 40 px below its bottom.
		canvas.drawText("请让VIN码充分显示在取景框内,并以横线为中心", framingRect.left, framingRect.bottom + 40, textPaint);

		// Both branches above assign framingRect, so this block runs on every draw.
		if (framingRect != null) {

			/* 绘制字符框 */
			if (charRects.size() > 0) {

				charPaint.setStyle(Paint.Style.STROKE);
				charPaint.setColor(charRectColor);
				charPaint.setStrokeWidth(2);
				// Maps picture pixels to screen pixels. For example, the 1224 px wide frame from
				// the wide example with pictureWidth 612 gives a scale of 2.0, so a box at x = 10
				// is drawn at 348 + 20 = 368.
				float scale = (float) (framingRect.right - framingRect.left)/pictureWidth;
				
				for (CharCandidate char_ : (Collection<CharCandidate>) charRects.values()) {
					// Boxes with confidence above 75 use the char-rect colour; all others use the
					// laser colour.
					if (char_.confidence > 75) {
						charPaint.setColor(charRectColor);
					} else {
						charPaint.setColor(laserColor);
					}
					// The box is offset from the frame's top-left corner, with position and size
					// both multiplied by the scale.
					RectF r = new RectF(framingRect.left + char_.rect.x * scale,
							framingRect.top + char_.rect.y*scale,
							framingRect.left + char_.rect.x * scale + char_.rect.width * scale,
							framingRect.top + char_.rect.y*scale + char_.rect.height * scale);
					canvas.drawRect(r, charPaint);
					charPaint.setTextSize(16);
					charPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
					// The label sits 20 px above the scaled box top.
					canvas.drawText(char_.text, framingRect.left + char_.rect.x * scale, framingRect.top + char_.rect.y * scale - 20, charPaint);
				}
			}
			// 定时重绘
			postInvalidateDelayed(10);
		}
	}

	public void setBottomLine(int bottomLine) {
		this.bottomLine = bottomLine;
	}

	/**
	 * clear() empties the previously held map object itself, so any other holder of that map sees
	 * it emptied before the new reference is stored.
	 */
	public void setCharRects(HashMap charRects) {
		this.charRects.clear();
		this.charRects = charRects;
	}

	public void setLeftLine(int leftLine) {
		this.leftLine = leftLine;
	}
	
	/**
	 * Must match the width of the image the candidate rectangles were measured in, or the boxes
	 * drift off the characters.
	 */
	public void setPictureWidth(int width) {
		this.pictureWidth = width;
	}

	public void setRightLine(int rightLine) {
		this.rightLine = rightLine;
	}

	public void setTopLine(int topLine) {
		this.topLine = topLine;
	}

}

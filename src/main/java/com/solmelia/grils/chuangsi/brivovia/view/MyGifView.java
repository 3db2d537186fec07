/*
 * Plays a GIF resource through android.graphics.Movie, scaled to fill the measured width. The
 * resource comes from the gif attribute at construction or from setGifResource. onMeasure derives
 * the scale and height from the movie's size, onLayout centers it, and onDraw chooses the frame
 * from elapsed uptime modulo the duration. While not paused and visible, each draw schedules the
 * next one, so the animation runs as a chain of invalidations. The three visibility callbacks
 * update the visible flag and restart that chain.
 */
package com.solmelia.grils.chuangsi.brivovia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

import com.solmelia.grils.chuangsi.brivovia.R;

public class MyGifView extends View {
	/**
	 * 要显示的Gif的宽
	 */
	private int viewWidth;

	/**
	 * 要显示的Gif的高
	 */
	private int viewHeight;

	/**
	 * 设置播放的Gif资源ID
	 */
	private int resourceId;

	/**
	 * Gif动画开始播放的时间
	 */
	private long startTime;

	/**
	 * Gif的实例对象
	 */
	private Movie movie;

	/**
	 * Gif在横轴上的偏移值
	 */
	private float offsetX;

	/**
	 * Gif在纵轴上的偏移值
	 */
	private float offsetY;

	/**
	 * Gif的放大倍数
	 */
	private float scale;

	/**
	 * 当前播放的时间
	 */
	private int currentTime = 0;

	/**
	 * Gif是否可见
	 */
	private boolean visible = true;

	/**
	 * Gif已暂停的标志
	 */
	private volatile boolean paused = false;

	public MyGifView(Context context) {
		this(context, null);
	}

	public MyGifView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MyGifView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// Movie drawing does not work on a hardware-accelerated canvas, so this view uses a
			// software layer on API 11 and above.
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		// Defaults come from the Widget_GifView style. A missing gif attribute yields -1, which
		// leaves movie null, so onMeasure falls back to the suggested minimum size and onDraw
		// draws nothing.
		TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.GifView, defStyleAttr, R.style.Widget_GifView);
		resourceId = mTypedArray.getResourceId(R.styleable.GifView_gif, -1);
		paused = mTypedArray.getBoolean(R.styleable.GifView_paused, false);

		// 最后别忘了回收资源
		mTypedArray.recycle();
		
		if (-1 != resourceId) {
			// The stream is closed by try-with-resources; if opening or reading throws, the trace
			// is printed and movie keeps its previous value.
			try (InputStream in = getResources().openRawResource(resourceId)) {
				movie = Movie.decodeStream(in);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 绘制Gif当前帧
	 */
	private void drawMovie(Canvas canvas) {
		// currentTime keeps the value from the last unpaused draw, so a paused view redraws the
		// same frame each time.
		movie.setTime(currentTime);
		canvas.save(Canvas.MATRIX_SAVE_FLAG);
		// Scaling the canvas also scales the draw position, so the offsets are divided by scale;
		// offsetX 20 with scale 2 is passed as 10 and lands at 20 px.
		canvas.scale(scale, scale);
		movie.draw(canvas, offsetX / scale, offsetY / scale);
		canvas.restore();
	}

	/**
	 * 可见时请求重绘
	 */
	private void scheduleRedraw() {
		// When not visible, no redraw is requested and the animation chain stops until a
		// visibility callback restarts it.
		if (visible) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				// On API 16 and above the redraw is timed to the next display frame rather than
				// requested immediately.
				postInvalidateOnAnimation();
			} else {
				invalidate();
			}
		}
	}

	/**
	 * 设置播放的GIF资源
	 */
	public final void setGifResource() {
		// Always loads R.raw.wage; requestLayout makes onMeasure recompute scale for the new
		// movie.
		resourceId = R.raw.wage;
		try (InputStream in = getResources().openRawResource(resourceId)) {
			movie = Movie.decodeStream(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
		requestLayout();
	}

	/**
	 * 暂停播放Gif动画
	 */
	public final void pauseGif() {
		paused = true;
		// One redraw shows the frozen frame; onDraw's paused branch schedules no further redraws.
		invalidate();
	}

	/**
	 * Gif动画是否已经暂停播放的标志
	 */
	public final boolean isPaused() {
		return this.paused;
	}
	
	/**
	 * 重写View的onDraw方法
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		if (movie != null) {
			if (!paused) {
				long now = SystemClock.uptimeMillis();
				if (startTime == 0) {
					//首次绘制时记录开始时间
					startTime = now;
				}
				int duration = movie.duration();
				if (duration == 0) {
					//如果Gif时长为0则按1000毫秒计算
					duration = 1000;
				}
				// 更新当前的播放时间
				currentTime = (int) ((now - startTime) % duration);
				drawMovie(canvas);
				scheduleRedraw();
			}else {
				drawMovie(canvas);
			}
		}
	}

	/**
	 * 布局时调用该方法，重新计算Gif的偏移值和可见性
	 */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Offsets center the movie in the actual bounds; they are 0 when the parent accepts the
		// measured size.
		offsetX = (getWidth() - viewWidth) / 2.0f;
		offsetY = (getHeight() - viewHeight) / 2.0f;
		visible = (getVisibility() == View.VISIBLE);
	}

	/**
	 *当View的大小被指定或大小改变时调用此方法
	 *调整Gif的宽高
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (movie != null) {
			int movieWidth = movie.width();
			int movieHeight = movie.height();
			int widthSize = MeasureSpec.getSize(widthMeasureSpec);
			//计算Gif的放大倍数
			scale = 1.0f / ((float) movieWidth / widthSize);
			viewWidth = widthSize;
			viewHeight = (int) (movieHeight * scale);
			setMeasuredDimension(viewWidth, viewHeight);
		} else {
			//没有Gif时使用建议的最小宽高
			setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
		}
	}


	/**
	 * 当屏幕状态改变时调用此方法
	 */
	@Override
	public void onScreenStateChanged(int screenState) {
		super.onScreenStateChanged(screenState);
		// Only SCREEN_STATE_ON counts as visible; turning the screen back on restarts the redraw
		// chain.
		visible = (screenState == SCREEN_STATE_ON);
		scheduleRedraw();
	}

	/**
	 * 当View的显示属性发生变化时调用此方法
	 */
	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		visible = (visibility == View.VISIBLE);
		scheduleRedraw();
	}

	/**
	 *当View所在的Window的可见性发生变化时调用此方法
	 */
	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		visible = (visibility == View.VISIBLE);
		scheduleRedraw();
	}

}

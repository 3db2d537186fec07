/*
 * Draws a status frame over an image. onDraw first lets ImageView draw its content. It then picks
 * one of three frame drawables from a status string stored in AppUtils.itemsList under the id
 * given to setId. Next it scales that frame to a size derived from AppState screen width and
 * density, and draws it at the top-left. toRoundedBitmap is a separate static helper that masks
 * any bitmap to rounded corners. The border setters hold the width, radius and color that
 * GalleryFlow computes for each child.
 */
package com.solmelia.grils.chuangsi.brivovia.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Map;

import com.solmelia.grils.chuangsi.brivovia.R;
import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.common.AppUtils;

public class BorderImageView extends ImageView {

	private float borderRadius;

	private int borderWidth;
	private int borderColor;
	private int imageId;

	public BorderImageView(Context context) {
		super(context);
	}

	public BorderImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BorderImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Draws an anti-aliased rounded rectangle with a 15 px corner radius, then draws the source in
	 * SRC_IN mode so only pixels inside that shape remain. The output has the input's size, and
	 * the input bitmap is left unchanged.
	 */
	public static Bitmap toRoundedBitmap(Bitmap bitmap) {
		final Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(output);
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		final RectF rectF = new RectF(rect);
		final float roundPx = 15;

		paint.setAntiAlias(true);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, null, rect, paint);

		return output;
	}

	public final void setBorderRadius(float radius) {
		this.borderRadius = radius;
	}

	public final void setBorderColor(int color) {
		this.borderColor = color;
	}

	public final void setBorderWidth(int width) {
		this.borderWidth = width;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		ViewGroup.LayoutParams mParams = getLayoutParams();
		RectF rectF = new RectF(0, 0, mParams.width - 50, mParams.height - 50);
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		// The element at index imageId must be a map whose key is the decimal form of imageId; for
		// id 3 the lookup is item.get("3"). If the key is absent, item.get returns null and the
		// equals call below throws NullPointerException.
		Map<String, String> item = (Map<String, String>) AppUtils.itemsList.get(imageId);
		String key = Integer.toString(imageId);
		Bitmap bitmap ;
		// "ok" selects dakuang, "no" selects dakuang2, and any other value selects dakuang3.
		if(item.get(key).equals("ok")){
		 bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dakuang);
		}else if(item.get(key).equals("no")){
			 bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dakuang2);
		}else{
			 bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dakuang3);
		}
		
		// 缩放图片
		int newWidth = AppState.screenWidth/4+(18*AppState.density);
		// Height is 1.3 times the width, with screenWidth integer-divided by 4. For example, screenWidth
		// 40 and density 1 give width 10+18=28 and height (int)36.4=36.
		int newHeight = (int) ((AppState.screenWidth/4+(18*AppState.density))*1.3);
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Matrix matrix = new Matrix();
		// Each axis is scaled on its own, so the frame is stretched to fit rather than keeping its
		// aspect ratio; a 100x130 frame sized to 28x36 gives 0.28 and about 0.277.
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeigh = ((float) newHeight) / height;
		matrix.postScale(scaleWidth, scaleHeigh); // 长和宽放大缩小的比例
		Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
		// Drawn after super.onDraw, so the frame lies on top of the image content, anchored at
		// (0,0).
		canvas.drawBitmap(resizeBitmap, 0, 0, paint);
	}

	@Override
	public void setId(int id) {
		this.imageId = id;
	}

}

package com.solmelia.grils.chuangsi.brivovia.view;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

import com.solmelia.grils.chuangsi.brivovia.R;
import com.solmelia.grils.chuangsi.brivovia.common.AppState;

/**
 * Gallery that gives every child a camera transform based on its distance from the centre, and
 * draws the selected child last so it sits on top.
 */
public class GalleryFlow extends Gallery{

    /**
     * Graphics Camera used for transforming the matrix of ImageViews
     */
    private Camera mCamera;
    /**
     * The maximum angle the Child ImageView will be rotated by
     */
    private int mMaxRotationAngle = 10;

    /**
     * The maximum zoom on the centre Child
     */
    private int mMaxZoom= -180;

    /**
     * The Centre of the Coverflow
     */
    private int mCoveflowCenter;
    
    private OnKeyListener mKeyListener;

    public GalleryFlow(Context context) {
        super(context);
        initCamera();
    }

    public GalleryFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCamera();
    }

    public GalleryFlow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initCamera();
    }

    private void initCamera() {
        mCamera = new Camera();
        // Without this flag, getChildStaticTransformation is never consulted.
        setStaticTransformationsEnabled(true);
    }
    
    /**
     * Lets the registered key listener handle key events before the gallery does.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The listener from setOnKeyListener sees keys first; returning true consumes the event
        // before Gallery handles it.
        if (mKeyListener != null && mKeyListener.onKey(this, event.getKeyCode(), event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
	
	@Override
	protected int getChildDrawingOrder(int childCount, int i) {
		// Position of the selected child among the visible children; it is negative when the
		// selection is above the first visible item.
		int center = getSelectedItemPosition() - getFirstVisiblePosition();
		 if (center >= 0) {
		        // Children before the selection draw in order, those after draw in reverse, and
		        // the selected child draws last. With childCount 5 and center 2, i=0..4 maps to
		        // 0,1,4,3,2.
		        if (i >= center) {
		            if (i > center) {
		            	return (childCount -1 - i + center);
		            } else {
		                return childCount -1 ;
		            }
		        } else {
		            return i;
		        } 
		    } else {
		        return i;
		    }
	}
    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {

        final int childCenter = getCenterOfView(child);
        final int childWidth = child.getWidth();

        t.clear();
        t.setTransformationType(Transformation.TYPE_MATRIX);

        // Offset from the centre measured in child widths, times mMaxRotationAngle. A child one
        // width left of centre gives +10.
        float rotationAngle = ((float) (mCoveflowCenter - childCenter) / childWidth) * mMaxRotationAngle;
        // Every child must be a BorderImageView, or this cast throws.
        transformImageBitmap((BorderImageView) child, t, rotationAngle);

        return true;
    }

    /**
     * This is called during layout when the size of this view has changed. If
     * you were just added to the view hierarchy, you're called with the old
     * values of 0.
     *
     * @param w Current width of this view.
     * @param h Current height of this view.
     * @param oldw Old width of this view.
     * @param oldh Old height of this view.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Computed before super so transforms use the new width; getWidth already reflects w at
        // this point.
        mCoveflowCenter = getCenterOfCoverflow();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Transform the child view by the angle passed
     *
     * @param child the view whose matrix we want to transform
     * @param t transformation
     * @param rotationAngle the offset of the child from the centre, scaled by the maximum angle
     */
    private void transformImageBitmap(BorderImageView child, Transformation t, float rotationAngle) {
        mCamera.save();
        Matrix imageMatrix = t.getMatrix();
        int imageHeight = child.getLayoutParams().height;;
        int imageWidth = child.getLayoutParams().width;
        float rotation = Math.abs(rotationAngle);
        float borderScale = getContext().getResources().getInteger(R.integer.gallery_scale) / 10.0F;

        // Per unit of angle, the child shifts 3.5*mode sideways, rises 0.5*mode, and moves 4 units
        // back. For example, angle 10 with mode 1 gives (35, -5, 40).
        mCamera.translate((float) (rotationAngle * 3.5 * AppState.density), (float) (-rotation * 0.5 * AppState.density), 4.0F * rotation);
        
        // With mMaxRotationAngle 10 this reduces to |gallery_scale/10| truncated; for example,
        // gallery_scale 30 gives 3.
        int border = (int) Math.abs(mMaxRotationAngle * 0.1F * borderScale);
        
        child.setBorderWidth(border);
        child.setBorderRadius(border);
        // Exact float comparison: only children exactly one or two widths off centre get border1
        // or border2, and all others get colour 0.
        if (rotation/mMaxRotationAngle == 1) {
        	child.setBorderColor(getContext().getResources().getColor(R.color.layer_middle_border));
        } else if (rotation/mMaxRotationAngle == 2) {
        	child.setBorderColor(getContext().getResources().getColor(R.color.layer_bottom_border));
        } else {
        	child.setBorderColor(0);
        }
        
        mCamera.getMatrix(imageMatrix);
        // Moves the pivot to the child's centre so the camera transform applies around its middle.
        // This relies on the layout params holding exact pixel sizes.
        imageMatrix.preTranslate(-(imageWidth / 2), -(imageHeight / 2));
        imageMatrix.postTranslate((imageWidth / 2), (imageHeight / 2));
        // Pairs with save() so one child's translation does not carry over to the next.
        mCamera.restore();
    }

    /**
     * Get the Centre of the Coverflow
     *
     * @return The centre of this Coverflow.
     */
    private int getCenterOfCoverflow() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 2
                + getPaddingLeft();
    }

    /**
     * Get the Centre of the View
     *
     * @param view
     * @return The centre of the given view.
     */
    private static int getCenterOfView(View view) {
        return view.getLeft() + view.getWidth() / 2;
    }
    
    /**
     * Register a callback to be invoked when a hardware key is pressed in this
     * view.
     * 
     * @param l
     *            the key listener to attach to this view
     */
    @Override
    public void setOnKeyListener(OnKeyListener l) {
        // The listener is stored here only and is applied through dispatchKeyEvent.
        mKeyListener = l;
    }


}

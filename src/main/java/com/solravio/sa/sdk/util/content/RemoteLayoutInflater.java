/*
 * Holds two public, reassignable path strings and BlinkLayout, a frame layout that shows and hides
 * its children in turn. Attaching sets visible and posts message 66 after 500 ms. On each message
 * BlinkCallback flips visible and posts again, and dispatchDraw draws the children only while
 * visible, so they show for 500 ms and hide for 500 ms. Detaching removes pending messages and
 * leaves visible true.
 */
package com.solravio.sa.sdk.util.content;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class RemoteLayoutInflater
{
  public static String alternateLoadingDataPath = "/ndsdk/res/drawable/mobvista_loading1.data";
  public static String loadingDataPath = "/ndsdk/res/drawable/mobvista_loading.data";

  // Frame layout that toggles the drawing of its children every 500 ms while attached.
  static class BlinkLayout extends FrameLayout
  {
    boolean attached;
    private final Handler blinkHandler = new Handler(new BlinkCallback(this));
    boolean visible;

    public BlinkLayout(Context paramContext, AttributeSet paramAttributeSet)
    {
      super(paramContext, paramAttributeSet);
    }

    final void startBlink()
    {
      Message localMessage = this.blinkHandler.obtainMessage(66);
      this.blinkHandler.sendMessageDelayed(localMessage, 500L);
    }

    protected void dispatchDraw(Canvas paramCanvas)
    {
      if (this.visible)
        super.dispatchDraw(paramCanvas);
    }

    protected void onAttachedToWindow()
    {
      super.onAttachedToWindow();
      this.attached = true;
      this.visible = true;
      startBlink();
    }

    protected void onDetachedFromWindow()
    {
      super.onDetachedFromWindow();
      this.attached = false;
      this.visible = true;
      this.blinkHandler.removeMessages(66);
    }
  }
}

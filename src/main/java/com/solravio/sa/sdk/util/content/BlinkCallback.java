/*
 * Handles BlinkLayout's message 66. While the layout is attached it flips visible and schedules
 * the next blink, and it always invalidates. Returning false for any other message lets the
 * Handler's own handleMessage run.
 */
package com.solravio.sa.sdk.util.content;

import android.os.Handler;
import android.os.Message;

final class BlinkCallback
  implements Handler.Callback
{
  final RemoteLayoutInflater.BlinkLayout layout;

  BlinkCallback(RemoteLayoutInflater.BlinkLayout paramBlinkLayout)
  {
    this.layout = paramBlinkLayout;
  }

  public final boolean handleMessage(Message paramMessage)
  {
    boolean handled = true;
    if (paramMessage.what == 66)
    {
      if (this.layout.attached)
      {
        this.layout.visible = (!this.layout.visible);
        this.layout.startBlink();
      }
      this.layout.invalidate();
    }
    else
      handled = false;
    return handled;
  }
}

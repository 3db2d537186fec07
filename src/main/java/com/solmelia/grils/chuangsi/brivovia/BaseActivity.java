/*
 * Base class for the app's screens. It keeps a self reference in activity, starts the game
 * analytics agent in onCreate, and reports each pause and resume to that agent. On the back key it
 * finishes the screen and then still passes the key on.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.umeng.analytics.game.UMGameAgent;

public class BaseActivity extends Activity
{
  public Activity activity;

  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    this.activity = this;
    UMGameAgent.init(this);
  }

  protected void onDestroy()
  {
    super.onDestroy();
  }

  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // Back key closes the activity
    if (paramInt == KeyEvent.KEYCODE_BACK)
      finish();
    // Back still reaches super.onKeyDown after finish(), and that result is returned.
    return super.onKeyDown(paramInt, paramKeyEvent);
  }

  protected void onPause()
  {
    super.onPause();
    UMGameAgent.onPause(this);
  }

  protected void onResume()
  {
    super.onResume();
    UMGameAgent.onResume(this);
  }

  protected void onStart()
  {
    super.onStart();
  }
}

/*
 * Plays dance clips on a VideoSurfaceView obtained from the MyApp application object. onCreate
 * starts an opening clip and attaches DanceVideoListener. playVideo then shows the loop toggle and
 * plays the given name plus .mp4 from AppState.cacheDir. The toggle switches the view's auto-play
 * flag, the back key asks for confirmation through a dialog, and pause and resume are passed on to
 * the view.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.view.CenteredDialog;
import com.solmelia.grils.chuangsi.brivovia.view.MyButton;
import com.solmelia.grils.chuangsi.brivovia.view.VideoStateListener;
import com.solmelia.grils.chuangsi.brivovia.view.VideoSurfaceView;

public class DanceActivity extends BaseActivity
{
  private boolean buttonToggled;
  private MyApp app;
  String videoName;
  MyButton toggleButton;
  VideoSurfaceView videoView;
  private VideoStateListener videoListener = new DanceVideoListener(this);

  /**
   * Example: the name re1 plays re1.mp4 from AppState.cacheDir, with false as the first argument,
   * as in onCreate.
   */
  static void playVideo(DanceActivity activity, String name)
  {
    activity.toggleButton.setVisibility(View.VISIBLE);
    activity.videoView.playExtracted(false, name + ".mp4", AppState.cacheDir);
  }

  public void onClick(View view)
  {
    switch (view.getId())
    {
    case R.id.fanhui_btn:
      // Opens GameActivity and finishes this screen, then starts shouye-kong.mp4 with true. The
      // view comes from the application object rather than from this screen.
      startActivity(new Intent(this, GameActivity.class));
      finish();
      this.videoView.playExtracted(true, "shouye-kong.mp4", AppState.cacheDir);
      break;
    case R.id.cycleButton:
      // buttonToggled starts false, so the first tap sets the xunhuan background and turns
      // auto-play on. A second tap restores danxun and turns it off.
      if (this.buttonToggled)
      {
        this.toggleButton.setBackgroundResource(R.drawable.danxun);
        this.buttonToggled = false;
      }
      else
      {
        this.toggleButton.setBackgroundResource(R.drawable.xunhuan);
        this.buttonToggled = true;
      }
      this.videoView.setAutoPlay(this.buttonToggled);
      break;
    default:
      break;
    }
  }

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.dance_activity);
    Intent intent = getIntent();
    // Without a video extra, or with a null one, videoName falls back to re1.
    if (intent.hasExtra("video"))
      this.videoName = intent.getStringExtra("video");
    if (this.videoName == null)
      this.videoName = "re1";
    this.app = (MyApp)getApplicationContext();
    // The view is taken from the application object, not from this screen's layout.
    this.videoView = this.app.getVideoView();
    // Plays the opening clip, then registers the listener. The toggle button stays invisible
    // until playVideo shows it.
    this.videoView.playExtracted(false, "re-kaichang.mp4", AppState.cacheDir);
    this.videoView.setListener(this.videoListener);
    this.toggleButton = (MyButton)findViewById(R.id.cycleButton);
    this.toggleButton.setVisibility(View.INVISIBLE);
  }

  protected void onDestroy()
  {
    super.onDestroy();
  }

  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Back is always consumed, even when input is blocked and no dialog appears. Other keys return false.
    // super.onKeyDown is never called, so BaseActivity's finish on back does not apply here.
    boolean flag = false;
    switch (keyCode)
    {
    case KeyEvent.KEYCODE_BACK:
      // Back key asks for confirmation unless the video view blocks input
      if (!this.videoView.inputBlocked)
      {
        View dialogView = getLayoutInflater().inflate(R.layout.layout_dialog, null);
        CenteredDialog dialog = new CenteredDialog(this, dialogView, R.style.mydialog);
        dialog.show();
        Button homeButton = (Button)dialogView.findViewById(R.id.dialog_postbtn);
        Button dismissButton = (Button)dialogView.findViewById(R.id.dialog_negabtn);
        TextView messageView = (TextView)dialogView.findViewById(R.id.dialog_prompt);
        messageView.setText(getResources().getString(R.string.is_fanhui));
        homeButton.setText(getResources().getString(R.string.is_shi));
        dismissButton.setText(getResources().getString(R.string.is_fou));
        // The is_shi button gets DanceGameListener and the is_fou button gets DanceCloseListener,
        // and each is given the dialog.
        homeButton.setOnClickListener(new DanceGameListener(this, dialog));
        dismissButton.setOnClickListener(new DanceCloseListener(this, dialog));
      }
      flag = true;
      break;
    default:
      flag = false;
      break;
    }
    return flag;
  }

  protected void onPause()
  {
    super.onPause();
    // The view from the application object is paused with this screen and resumed in onResume.
    this.videoView.pauseIfPlaying();
  }

  protected void onResume()
  {
    super.onResume();
    this.videoView.resumeIfPaused();
  }
}

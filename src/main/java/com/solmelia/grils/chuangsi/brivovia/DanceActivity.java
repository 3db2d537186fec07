package com.solmelia.grils.chuangsi.brivovia;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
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
   * Shows the toggle button and plays the clip with .mp4 appended; for example, re1 becomes
   * re1.mp4, read from AppState.cacheDir.
   */
  static void playVideo(DanceActivity paramDanceActivity, String paramString)
  {
    paramDanceActivity.toggleButton.setVisibility(0);
    String str = paramString + ".mp4";
    paramDanceActivity.videoView.playExtracted(false, str, AppState.cacheDir);
  }

  public void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    case R.id.fanhui_btn:
      Intent localIntent = new Intent(this, GameActivity.class);
      startActivity(localIntent);
      finish();
      // The view comes from the application object, not this layout; the home clip is started on
      // it after finish.
      VideoSurfaceView localVideoSurfaceView = this.videoView;
      String str = AppState.cacheDir;
      localVideoSurfaceView.playExtracted(true, "shouye-kong.mp4", str);
      break;
    case R.id.cycleButton:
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

  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    requestWindowFeature(1);
    getWindow().setFlags(1024, 1024);
    setContentView(R.layout.dance_activity);
    Intent localIntent = getIntent();
    // Without a video extra the clip name defaults to re1.
    if (localIntent.hasExtra("video"))
      this.videoName = localIntent.getStringExtra("video");
    if (this.videoName == null)
      this.videoName = "re1";
    MyApp localMyApp = (MyApp)getApplicationContext();
    this.app = localMyApp;
    VideoSurfaceView localVideoSurfaceView1 = this.app.getVideoView();
    this.videoView = localVideoSurfaceView1;
    VideoSurfaceView localVideoSurfaceView2 = this.videoView;
    String str = AppState.cacheDir;
    // Plays the opening clip, then registers the listener. The toggle button stays invisible (4)
    // until playVideo shows it.
    localVideoSurfaceView2.playExtracted(false, "re-kaichang.mp4", str);
    this.videoView.setListener(this.videoListener);
    MyButton localMyButton = (MyButton)findViewById(R.id.cycleButton);
    this.toggleButton = localMyButton;
    this.toggleButton.setVisibility(4);
  }

  protected void onDestroy()
  {
    super.onDestroy();
  }

  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // Back is always consumed, even when looping and no dialog appears. Other keys return false.
    // super.onKeyDown is never called, so BaseActivity's finish on back does not apply here.
    boolean flag = false;
    switch (paramInt)
    {
    case 4:
      // Back key asks for confirmation unless the video is looping
      if (!this.videoView.looping)
      {
        View localView = getLayoutInflater().inflate(R.layout.layout_dialog, null);
        CenteredDialog localCenteredDialog = new CenteredDialog(this, localView, R.style.mydialog);
        localCenteredDialog.show();
        Button localButton1 = (Button)localView.findViewById(R.id.dialog_postbtn);
        Button localButton2 = (Button)localView.findViewById(R.id.dialog_negabtn);
        TextView localTextView = (TextView)localView.findViewById(R.id.dialog_prompt);
        String str1 = getResources().getString(R.string.is_fanhui);
        localTextView.setText(str1);
        String str2 = getResources().getString(R.string.is_shi);
        localButton1.setText(str2);
        String str3 = getResources().getString(R.string.is_fou);
        localButton2.setText(str3);
        DanceGameListener localDanceGameListener = new DanceGameListener(this, localCenteredDialog);
        localButton1.setOnClickListener(localDanceGameListener);
        DanceCloseListener localDanceCloseListener = new DanceCloseListener(this, localCenteredDialog);
        localButton2.setOnClickListener(localDanceCloseListener);
      }
      flag = true;
      break;
    default:
      flag = false;
      break;
    }
    return flag;
  }

  /**
   * Playback follows the activity: paused on pause, resumed on resume.
   */
  protected void onPause()
  {
    super.onPause();
    this.videoView.pauseIfPlaying();
  }

  protected void onResume()
  {
    super.onResume();
    this.videoView.resumeIfPaused();
  }
}

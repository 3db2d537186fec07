/*
 * Runs a rock-paper-scissors screen that plays over a video view shared through MyApp. onCreate
 * takes that VideoSurfaceView, starts the opening clip and reads the level data from the launching
 * Intent. Each gesture button goes through onClick to playRound. playRound picks the opponent's
 * gesture with a bias set by difficulty, scores the round, reports it unless the current intimacy
 * already equals the required one, and plays the matching clip. The video view's inputBlocked flag
 * gates both taps and the back key. The static helpers let other classes show the panels, clear
 * unlocked, unpack files and open the result dialog.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solmelia.grils.chuangsi.brivovia.common.ApiUrls;
import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.common.AppUtils;
import com.solmelia.grils.chuangsi.brivovia.common.HttpHelper;
import com.solmelia.grils.chuangsi.brivovia.view.CenteredDialog;
import com.solmelia.grils.chuangsi.brivovia.view.VideoStateListener;
import com.solmelia.grils.chuangsi.brivovia.view.VideoSurfaceView;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

public class MoraActivity extends BaseActivity {
    /**
     * Set to a drawable only when a round is reported to the win URL; this class writes it but
     * never reads it.
     */
    int iconResId;
    private MyApp app;
    private String levelId;

    ImageView coverImage;

    /**
     * Filled from the "now_qinmidu" extra and shown in titleView. It is compared by string
     * equality with requiredIntimacy, and while the two are equal rounds are free and nothing is
     * reported.
     */
    String currentIntimacy = "";

    /**
     * Default 20, replaced by the parsed "nandu" extra, and passed to playRound as loseChance.
     */
    private int difficulty = 20;

    /**
     * Reset to false at the start of every round's reporting step and set true only after a win
     * report. That is what schedules MoraShowTask.
     */
    boolean isWaiting = false;

    String category;

    String requiredIntimacy = "";

    String previousIntimacy = "";

    RelativeLayout startLayout;

    TextView titleView;

    /**
     * Set true by playRound whenever userXin is "1"; it is cleared only through clearUnlocked.
     */
    boolean unlocked;

    VideoSurfaceView videoView;

    String videoName;

    /**
     * Registered on the shared video view in onCreate, so clip events on that view reach this
     * screen.
     */
    private VideoStateListener videoListener = new MoraVideoEndListener(this);

    TextView statusView;
    private RelativeLayout overlayPanel;
    private LinearLayout topPanel;

    /**
     * Every tap is ignored while the video view blocks input.
     */
    public void onClick(View view) {
        if(!this.videoView.inputBlocked) {
            Intent intent;
            switch(view.getId()) {
                // A tap on the start layout does something only while the opening clip is playing;
                // at any other time it is ignored.
                case R.id.menu_layout:
                    if(this.videoView.isPlayingVideo("jian-kaichang.mp4")) {
                        this.videoView.playExtracted(true, "jian0.mp4", AppState.cacheDir);
                    }

                    return;
                // The video view belongs to MyApp and outlives this activity, so the clip call
                // after finish still reaches it.
                case R.id.fanhui_btn:
                    intent = new Intent(this, GameActivity.class);
                    this.startActivity(intent);
                    this.finish();
                    this.videoView.playExtracted(true, "shouye-kong.mp4", AppState.cacheDir);
                    return;
                // A round may be played when userXin is anything but "0", or when the intimacy
                // target is already reached; otherwise the buy dialog opens. Gesture codes passed
                // are cloth 1, stone 3, scissors 2.
                case R.id.clothButton:
                    if(! AppState.userXin.equals("0") || this.currentIntimacy.equals(this.requiredIntimacy)) {
                        this.playRound(1, this.difficulty);
                        return;
                    }

                    AppUtils.showBuyDialog(this);
                    return;
                case R.id.stoneButton:
                    if(! AppState.userXin.equals("0") || this.currentIntimacy.equals(this.requiredIntimacy)) {
                        this.playRound(3, this.difficulty);
                        return;
                    }

                    AppUtils.showBuyDialog(this);
                    return;
                case R.id.scissorsButton:
                    if(! AppState.userXin.equals("0") || this.currentIntimacy.equals(this.requiredIntimacy)) {
                        this.playRound(2, this.difficulty);
                        return;
                    }

                    AppUtils.showBuyDialog(this);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FEATURE_NO_TITLE must be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.mora_activity);
        // Relies on MyApp already holding a video view, as ViewActivity registers in its onCreate.
        // If it is null here, the next line throws.
        this.app = (MyApp)this.getApplicationContext();
        this.videoView = this.app.getVideoView();
        this.videoView.playExtracted(false, "jian-kaichang.mp4", AppState.cacheDir);
        this.videoView.setListener(this.videoListener);
        this.topPanel = (LinearLayout)this.findViewById(R.id.gameLayout);
        this.coverImage = (ImageView)this.findViewById(R.id.imageView);
        this.overlayPanel = (RelativeLayout)this.findViewById(R.id.headLayout);
        this.startLayout = (RelativeLayout)this.findViewById(R.id.menu_layout);
        Intent intent = this.getIntent();
        // Without "nandu", the level fields stay null and the intimacy fields empty, so rounds
        // post nothing. previousIntimacy keeps the value the screen was entered with.
        if(intent.hasExtra("nandu")) {
            // parseInt throws NumberFormatException if the extra is not a decimal integer.
            this.difficulty = Integer.parseInt(intent.getStringExtra("nandu"));
            this.levelId = intent.getStringExtra("guankai_id");
            this.currentIntimacy = intent.getStringExtra("now_qinmidu");
            this.requiredIntimacy = intent.getStringExtra("need_qinmidu");
            this.category = intent.getStringExtra("leixing");
            this.videoName = intent.getStringExtra("video");
            this.previousIntimacy = this.currentIntimacy;
        }

        this.titleView = (TextView)this.findViewById(R.id.yaoshishu_tv);
        this.statusView = (TextView)this.findViewById(R.id.ming_tv);
        // userXin is shown as it is; the same string gates play in onClick.
        this.statusView.setText(AppState.userXin);
        this.titleView.setText(this.currentIntimacy);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        switch(keyCode) {
            // Back key. While input is blocked it is swallowed. Otherwise a confirm dialog opens, and
            // returning true stops the default finish.
            case KeyEvent.KEYCODE_BACK:
                if(this.videoView.inputBlocked) {
                    return handled;
                }

                View dialogView = this.getLayoutInflater().inflate(R.layout.layout_dialog, null);
                CenteredDialog dialog = new CenteredDialog(this, dialogView, R.style.mydialog);
                dialog.show();
                Button homeButton = (Button)dialogView.findViewById(R.id.dialog_postbtn);
                Button dismissButton = (Button)dialogView.findViewById(R.id.dialog_negabtn);
                TextView messageView = (TextView)dialogView.findViewById(R.id.dialog_prompt);
                messageView.setText(this.getResources().getString(R.string.is_fanhui));
                homeButton.setText(this.getResources().getString(R.string.is_shi));
                dismissButton.setText(this.getResources().getString(R.string.is_fou));
                homeButton.setOnClickListener(new MoraHomeListener(this, dialog));
                dismissButton.setOnClickListener(new MoraDismissListener(this, dialog));
                break;
            default:
                handled = false;
        }

        return handled;
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.videoView.pauseIfPlaying();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back while the opening clip is still the current video hides the start layout
        // before playback resumes.
        if(this.videoView.currentVideo.equals("jian-kaichang.mp4")) {
            this.startLayout.setVisibility(View.GONE);
        }

        this.videoView.resumeIfPaused();
    }

    /**
     * Sets the top and overlay panels together.
     */
    final void setPanelsVisibility(int visibility) {
        this.topPanel.setVisibility(visibility);
        this.overlayPanel.setVisibility(visibility);
    }

    /**
     * choice is 1..3. roll is 0..98, so with loseChance 20 about 20 rounds in 99 take the first
     * branch.
     */
    private void playRound(int choice, int loseChance) {
        setPanelsVisibility(View.INVISIBLE);
        Random random = new Random();
        int roll = random.nextInt(99);
        // Raw list [1, 2, 3, 1]. The trailing 1 makes index 3 wrap, so get(choice) returns the
        // gesture after choice: 1 gives 2, 2 gives 3, 3 gives 1.
        ArrayList choices = new ArrayList();
        choices.add(Integer.valueOf(1));
        choices.add(Integer.valueOf(2));
        choices.add(Integer.valueOf(3));
        choices.add(Integer.valueOf(1));
        // below the chance the opponent's gesture is taken from the choice's index, otherwise from the rest
        int opponent;
        if(roll < loseChance) {
            // Traced through the scoring below, each of these pairs (1 vs 2, 2 vs 3, 3 vs 1) gives
            // result 2, so this branch always ends with result 2. With loseChance 20, rolls 0 to
            // 19 land here.
            opponent = ((Integer)choices.get(choice)).intValue();
        } else {
            // remove(int) removes by index, not by value. Choice 1 leaves [1, 3, 1], choice 2
            // leaves [1, 2, 1], and choice 3 drops index 0 to leave [2, 3, 1]. Index 0 or 1 then
            // yields either the player's own gesture (result 0) or the gesture it beats (result
            // 1), each half the time.
            if(choice < 3) {
                choices.remove(choice);
            } else {
                choices.remove(0);
            }

            opponent = ((Integer)choices.get(random.nextInt(2))).intValue();
        }

        // Result 0 is a tie. Result 1 is when choice beats opponent (1 over 3, 2 over 1, 3 over
        // 2). Result 2 is when opponent beats choice.
        int result;
        if(choice == opponent) {
            result = 0;
        } else if(choice == 1 && opponent == 2) {
            result = 2;
        } else if(choice == 1 && opponent == 3) {
            result = 1;
        } else if(choice == 2 && opponent == 1) {
            result = 1;
        } else if(choice == 2 && opponent == 3) {
            result = 2;
        } else if(choice == 3 && opponent == 1) {
            result = 2;
        } else if(choice == 3 && opponent == 2) {
            result = 1;
        } else {
            result = 0;
        }

        // The clip depends on the result and both gestures, while ties pick by opponent alone. All
        // nine pairs of gestures 1 to 3 set a name here.
        String clipName = null;
        if(result == 0 && opponent == 1) {
            clipName = "jian-bu3.mp4";
        } else if(result == 0 && opponent == 2) {
            clipName = "jian-jian3.mp4";
        } else if(result == 0 && opponent == 3) {
            clipName = "jian-shi3.mp4";
        } else if(result == 1 && choice == 1 && opponent == 3) {
            clipName = "jian-shi2.mp4";
        } else if(result == 1 && choice == 2 && opponent == 1) {
            clipName = "jian-bu2.mp4";
        } else if(result == 1 && choice == 3 && opponent == 2) {
            clipName = "jian-jian2.mp4";
        } else if(result == 2 && choice == 1 && opponent == 2) {
            clipName = "jian-jian1.mp4";
        } else if(result == 2 && choice == 2 && opponent == 3) {
            clipName = "jian-shi1.mp4";
        } else if(result == 2 && choice == 3 && opponent == 1) {
            clipName = "jian-bu1.mp4";
        }

        this.isWaiting = false;
        Handler handler;
        // Reporting happens only while currentIntimacy differs from requiredIntimacy. Result 1
        // goes to the win URL, and results 0 and 2 go to the lose URL. Only a win report sets
        // isWaiting.
        if(result == 1) {
            if(!this.currentIntimacy.equals(this.requiredIntimacy)) {
                this.iconResId = R.drawable.plus_qinmixu;
                RequestParams winParams = new RequestParams();
                winParams.put("mote_id", AppState.moteId);
                winParams.put("guanka", this.levelId);
                this.postRequest(ApiUrls.userWinUrl, winParams);
                this.isWaiting = true;
            }
        } else if(result == 2 || result == 0) {
            if(!this.currentIntimacy.equals(this.requiredIntimacy)) {
                this.isWaiting = false;
                RequestParams loseParams = new RequestParams();
                loseParams.put("mote_id", AppState.moteId);
                loseParams.put("guanka", this.levelId);
                this.postRequest(ApiUrls.userLoseUrl, loseParams);
            }
        }

        if(AppState.userXin.equals("1")) {
            this.unlocked = true;
        }

        // The Handler is tied to the calling thread's Looper, so MoraShowTask runs on that thread
        // 3000 ms after a win report.
        if(this.isWaiting) {
            handler = new Handler();
            handler.postDelayed(new MoraShowTask(this), 3000L);
        }

        // The clip starts right after the request is queued, without waiting for the reply.
        this.videoView.playExtracted(false, clipName, AppState.cacheDir);
    }

    private void postRequest(String url, RequestParams params) {
        // The reply is delivered to a MoraResponseHandler bound to this activity.
        HttpHelper.getWithParams(url, params, new MoraResponseHandler(this));
    }

    static boolean extractModelFile(MoraActivity activity, String name) {
        // Unpacks into AppUtils.getDataDir(3) + "/" + moteId, passing the "data" file inside that
        // folder, moteId and name, and returns what extractTextZip reports.
        return AppUtils.extractTextZip(activity,
                new File(AppUtils.getDataDir(3) + "/" + AppState.moteId + "/data"),
                AppUtils.getDataDir(3) + "/" + AppState.moteId, AppState.moteId, name);
    }

    static void showPanels(MoraActivity activity) {
        // These static helpers take the activity as an argument so code outside the class can
        // reach its package-private and private members.
        activity.setPanelsVisibility(View.VISIBLE);
    }

    static void clearUnlocked(MoraActivity activity) {
        activity.unlocked = false;
    }

    static void showResultDialog(MoraActivity activity) {
        View dialogView = activity.getLayoutInflater().inflate(R.layout.layout_dialog, null);
        CenteredDialog dialog = new CenteredDialog(activity, dialogView, R.style.mydialog);
        // Neither back nor an outside tap closes this dialog, so one of its two buttons must be
        // used: confirm goes to MoraDressStartListener and cancel to MoraCancelListener.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Button confirmButton = (Button)dialogView.findViewById(R.id.dialog_postbtn);
        Button cancelButton = (Button)dialogView.findViewById(R.id.dialog_negabtn);
        ((TextView)dialogView.findViewById(R.id.dialog_prompt)).setText(activity.getResources().getString(R.string.isshiping_title));
        confirmButton.setText(activity.getResources().getString(R.string.yes_shiping));
        cancelButton.setText(activity.getResources().getString(R.string.no_shiping));
        confirmButton.setOnClickListener(new MoraDressStartListener(activity, dialog));
        cancelButton.setOnClickListener(new MoraCancelListener(activity, dialog));
    }
}

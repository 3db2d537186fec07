/*
 * Static helpers shared across the app: a reused toast, folder paths under external storage,
 * preference reads and writes, dialogs and sharing, an MD5 hex helper, zip extraction and file
 * deletion. loadUserState reads stored values into AppState and builds AppState.cacheKey, which
 * the extract methods combine with a per-call suffix as the zip password. Sharing runs from
 * showShareDialog through ShareCallback to messageHandler, which reads appContext set by
 * showShareDialog and, on success, calls requestShareReward so SignInfoHandler updates AppState.
 * Stored values live in two preference files: gilrsfile for user data and versionfile for ids,
 * first-run flags and versions.
 */
package com.solmelia.grils.chuangsi.brivovia.common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.solmelia.grils.chuangsi.brivovia.R;
import com.solmelia.grils.chuangsi.brivovia.view.CenteredDialog;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * App常用方法的全局类
 */
public final class AppUtils {

    /**
     * One toast is kept for the whole process, so repeated calls change its text instead of
     * stacking new toasts; it stays bound to the context passed on the first call.
     */
    private static Toast toast;

    /**
     * Returns the toast without showing it, so callers must call show(); an exception from setText
     * is printed and the previous text stays.
     */
    public static Toast showToast(Context context, String text) {
        if (toast == null) {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        } else {
            try {
                toast.setText(text);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return toast;
    }

    /**
     * Creates girls/com.solmelia.grils.chuangsi.brivovia/Image under external storage one level
     * per mkdir and returns the Image path whether or not each mkdir succeeded.
     */
    public static String getImageDir() {
        File sdCardDir = new File(Environment.getExternalStorageDirectory()
                .toString(), "girls");
        if (!sdCardDir.exists()) {
            sdCardDir.mkdir();
        }
        File appDir = new File(sdCardDir.toString(),
                "com.solmelia.grils.chuangsi.brivovia");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        File dataDir = new File(appDir.getPath(), "Image");
        if (!dataDir.exists()) {
            dataDir.mkdir();
        }

        return dataDir.getPath();
    }

    /**
     * Builds the same chain plus a file subfolder, which is created on every call; mode 2 returns
     * the app folder, e.g. .../girls/com.solmelia.grils.chuangsi.brivovia, and any other mode
     * returns .../file.
     */
    public static String getDataDir(int mode) {
        File sdCardDir = new File(Environment.getExternalStorageDirectory()
                .toString(), "girls");
        if (!sdCardDir.exists()) {
            sdCardDir.mkdir();
        }
        File appDir = new File(sdCardDir.toString(),
                "com.solmelia.grils.chuangsi.brivovia");
        if (!appDir.exists()) {
            appDir.mkdir();
        }

        File dataDir = new File(appDir.getPath(), "file");
        if (!dataDir.exists()) {
            dataDir.mkdir();
        }

        if (mode == 2) {
            return appDir.getPath();
        }
        return dataDir.getPath();
    }

    /**
     * Must run before AppState's user values are read: missing preferences default to "0", and the
     * key becomes the upper-cased 32-digit MD5 hex of R.string.key followed by gameName, e.g. 32
     * hex digits then QUEEN.
     */
    public static void loadUserState(final Context context) {
        final SharedPreferences settings = context.getSharedPreferences(
                "gilrsfile", Context.MODE_PRIVATE);
        AppState.userXin = settings.getString("xin", "0");
        AppState.userYaoshi = settings.getString("yaoshi", "0");
        AppState.moteId = settings.getString("mote_id", "0");
        // 拼凑cachekey
        AppState.cacheKey = AppUtils
                .md5(context.getResources().getString(R.string.key))
                .toUpperCase().trim() + AppState.gameName;
        // cacheDir is set only once per process, to the app folder from getDataDir(2) plus /cache.
        if (AppState.cacheDir == null) {
            AppState.cacheDir = AppUtils.getDataDir(2) + "/cache";
        }
    }

    /**
     * Ids, first-run flags and versions go to versionfile; commit writes synchronously before
     * returning.
     */
    public static void saveUserId(final Context context, final String userId) {
        final SharedPreferences settings = context.getSharedPreferences(
                "versionfile", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = settings.edit();
        editor.putString("userId", userId);
        editor.commit();
    }

    public static String getUserId(final Context context) {
        final SharedPreferences settings = context.getSharedPreferences(
                "versionfile", Context.MODE_PRIVATE);

        return settings.getString("userId", "0");
    }

    public static String getLoginId(final Context context) {
        final SharedPreferences settings = context.getSharedPreferences(
                "versionfile", Context.MODE_PRIVATE);

        return settings.getString("loginid", "0");
    }

    public static void saveLoginId(final Context context, final String loginid) {
        final SharedPreferences settings = context.getSharedPreferences(
                "versionfile", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = settings.edit();
        editor.putString("loginid", loginid);
        editor.commit();
    }

    public static void saveMoteId(Context context, String moteId) {
        final SharedPreferences settings = context.getSharedPreferences(
                "gilrsfile", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = settings.edit();
        editor.putString("mote_id", moteId);
        editor.commit();
    }

    public static void saveXinYaoshi(final Context context, String xin,
            String yaoshi) {
        final SharedPreferences settings = context.getSharedPreferences(
                "gilrsfile", Context.MODE_PRIVATE);

        final SharedPreferences.Editor editor = settings.edit();
        editor.putString("xin", xin);
        editor.putString("yaoshi", yaoshi);
        editor.commit();
    }

    /**
     * Returns the stored isfirst<fileName> flag: false until markFirstRun has been called for the
     * same fileName, true afterwards.
     */
    public static boolean isFirstRun(final Context context, String fileName) {
        String fileNameSave;
        fileNameSave = "isfirst" + fileName;

        final SharedPreferences settings = context.getSharedPreferences(
                "versionfile", Context.MODE_PRIVATE);

        return settings.getBoolean(fileNameSave, false);
    }

    public static void markFirstRun(final Context context, String fileName) {
        final SharedPreferences settings = context.getSharedPreferences(
                "versionfile", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("isfirst" + fileName, true);
        editor.commit();
    }

    /**
     * Keys are "version" plus fileName, so each name has its own version; an unknown name gives
     * "0".
     */
    public static String getVersion(final Context context, String fileName) {
        String fileNameSave;
        fileNameSave = "version" + fileName;

        final SharedPreferences settings = context.getSharedPreferences(
                "versionfile", Context.MODE_PRIVATE);

        return settings.getString(fileNameSave, "0");
    }

    public static void saveVersion(final Context context, String fileName,
            String version) {
        String fileNameSave;
        fileNameSave = "version" + fileName;

        final SharedPreferences settings = context.getSharedPreferences(
                "versionfile", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = settings.edit();
        editor.putString(fileNameSave, version);
        editor.commit();
    }

    @SuppressWarnings("rawtypes")
    public static ArrayList itemsList = new ArrayList();

    @SuppressWarnings("rawtypes")
    public static Map itemMap = new HashMap();
    @SuppressWarnings("rawtypes")
    public static List pendingList = new ArrayList();
    @SuppressWarnings("rawtypes")
    public static List historyList = new ArrayList();

    /**
     * The context must be an Activity because its layout inflater is used. The dialog closes on
     * back but not on an outside touch; the close and store buttons both dismiss it.
     */
    public static void showBuyDialog(final Context context) {
        // custom dialog
        LayoutInflater layoutFlater = ((Activity) context)
                .getLayoutInflater();
        View layout = layoutFlater.inflate(R.layout.layout_buyxindialog, null);

        final CenteredDialog dialog = new CenteredDialog(context, layout,
                R.style.mydialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Button storeBtn = (Button) layout
                .findViewById(R.id.store_btn);
        Button shareBtn = (Button) layout
                .findViewById(R.id.share_btn);
        Button cancelBtn = (Button) layout
                .findViewById(R.id.guanbi_btn);

        cancelBtn.setOnClickListener(new DismissListener(dialog));
        storeBtn.setOnClickListener(new BuyClickListener(dialog, context));
        shareBtn.setOnClickListener(new ShareClickListener(context, dialog));
    }

    // 分享成功后请求服务器，并用返回结果更新 xin 与 yaoshi
    static void requestShareReward(final String url) {
        // Uses the shared HttpHelper client with no parameters; a successful reply changes
        // AppState only in memory, nothing is written to preferences.
        HttpHelper.getAsync(url, new SignInfoHandler());
    }

    /**
     * Set by showShareDialog and read by MessageHandler for its toasts, so share messages are
     * expected only after showShareDialog has run.
     */
    static Context appContext;
    /**
     * Handler() binds to the Looper of the thread that first initialises AppUtils, so results
     * posted by ShareCallback are handled on that thread.
     */
    static Handler messageHandler = new MessageHandler();
    public static void showShareDialog(final Context context) {

        appContext = context;
        // The SDK is initialised on every call, before the share panel is built.
        ShareSDK.initSDK(context);
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        // text是分享文本
        oks.setText(context.getResources().getString(R.string.share_tishi) + " URL:" + AppState.shareUrl);  
        // The image is expected in getImageDir under a fixed file name; this method neither
        // creates nor checks that file.
        String imagePath = AppUtils.getImageDir() +  "/1b0c567b5a3825c21411dee6e32352a0.jpg";
        // imagePath是图片的本地路径
        oks.setImagePath(imagePath);  

        // ShareCallback turns the outcome into message 101, 102 or 103 for messageHandler.
        oks.setCallback(new ShareCallback());  
        // 启动分享GUI
        oks.show(context); 
    }
    
    public static void playSlideAnimation(Activity activity,ImageView image, int resourse) {
        image.setImageResource(resourse);

        // 动画效果向右上平移并淡出
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm); // 获取分辨率

        // Half the display size is the slide distance, e.g. 1080x1920 moves the image 540 pixels
        // right and 960 up.
        int screenHeight = dm.heightPixels / 2;
        int screenWidth = dm.widthPixels / 2;

        TranslateAnimation translateAnimation = new TranslateAnimation(0,
                screenWidth, 0, -screenHeight);
        translateAnimation.setDuration(1000);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(1000);

        // false lets each child keep its own interpolator; both children last 1000 ms, so the move
        // and the fade run together.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        image.setAnimation(animationSet);

    }

  /**
   * Returns lowercase hex of the MD5 of the text's bytes in the platform default charset, or an
   * empty string if MD5 is unavailable.
   */
  public static String md5(final String plainText) {
  String mdtext = "";
  try {
    final MessageDigest md = MessageDigest.getInstance("MD5");
    md.update(plainText.getBytes());
    final byte b[] = md.digest();

    int i;

    final StringBuffer buf = new StringBuffer();
    for (int offset = 0; offset < b.length; offset++) {
     // Bytes are signed, so -1 becomes 255 and prints "ff", and values under 16 get a leading
     // zero, e.g. 10 prints "0a", keeping two digits per byte and 32 in all.
     i = b[offset];
     if (i < 0) {
      i += 256;
     }
     if (i < 16) {
      buf.append("0");
     }
     buf.append(Integer.toHexString(i));
    }

    // 32位的十六进制摘要
    mdtext = buf.toString();
  } catch (final NoSuchAlgorithmException e) {
    e.printStackTrace();
  }
  return mdtext;

  }

  // 解压文本文件到 image 目录
  public static boolean extractTextZip(Context context,File zip,String folderPath,String cache,String
      fileName){
    new StringBuilder("zip=").append(zip.getAbsolutePath()).append("---folderPath=--").append(folderPath)
        .append("-").append(fileName);
  // Extracts only the named entry into folderPath/image, stored as a file called data, and returns
  // true on success or false on any ZipException.
  boolean isResult = false;
  try {
   ZipFile zipArchive = new ZipFile(zip);
   // mkdir makes just this one level, so folderPath itself must already exist.
   File cacheFilePath = new File(folderPath, "image");
   if(!cacheFilePath.exists()){
    cacheFilePath.mkdir();
   }
   // The password is the cache key plus the caller's suffix; the fallback key built here is the
   // plain lowercase MD5 of R.string.key, without the upper-casing and gameName that loadUserState
   // adds, so which one ran first decides the password.
   if(zipArchive.isEncrypted()) {
     if (AppState.cacheKey == null){
       AppState.cacheKey = md5(context.getResources().getString(
           R.string.key));
     }
    zipArchive.setPassword(AppState.cacheKey + cache);
   }
   // The last argument renames the output, so the entry is written as data whatever its name
   // inside the archive.
   zipArchive.extractFile(fileName, cacheFilePath.getAbsolutePath(), null,
     "data");
   isResult = true;
  } catch (ZipException e) {
   e.printStackTrace();
   new StringBuilder("解压TEXT文件异常 删除文件path=").append(zip.getAbsolutePath());
  } 
  return isResult;
  }

//  解压数据文件
  public static boolean extractDataZip(Context context,File zip,String folderPath,String cache,String
      fileName){
  // Same steps as extractTextZip, but the entry goes into folderPath/cache, again stored as data.
  boolean isResult = false;
  try {
   ZipFile zipArchive = new ZipFile(zip);
   File cacheFilePath = new File(folderPath, "cache");
   if(!cacheFilePath.exists()){
    cacheFilePath.mkdir();
   }
   if(zipArchive.isEncrypted()) {
     if (AppState.cacheKey == null){
       AppState.cacheKey = md5(context.getResources().getString(
           R.string.key));
     }
    zipArchive.setPassword(AppState.cacheKey + cache);
   }
   zipArchive.extractFile(fileName, cacheFilePath.getAbsolutePath(), null,
     "data");
   isResult = true;
  } catch (ZipException e) {
   e.printStackTrace();
   new StringBuilder("解压文件异常 删除文件path=").append(zip.getAbsolutePath()).append(",fileName=")
       .append(fileName);
  } 
  return isResult;
  }

  // 解压图片文件
  public static boolean extractImages(File zip,String folderPath,String cache){
  // Extracts every .png entry under its own name into folderPath/image and returns true even when
  // no entry matched.
  boolean isResult = false;
  try {
   ZipFile zipArchive = new ZipFile(zip);
   File cacheFilePath = new File(folderPath, "image");
   if(!cacheFilePath.exists()){
    cacheFilePath.mkdir();
   }
   if(zipArchive.isEncrypted()) {
    // Unlike the other two extract methods there is no fallback here, so AppState.cacheKey must
    // already be set, e.g. by loadUserState.
    zipArchive.setPassword(AppState.cacheKey + cache);
   }
   List zipEntryList = zipArchive.getFileHeaders();
   for(int i = 0;i<zipEntryList.size();i++){
    String entryName = ((FileHeader) zipEntryList.get(i)).getFileName();
    // Entries whose resolved path would land outside the image folder, e.g. ../x.png, are skipped.
    if(entryName.endsWith(".png") && isInsideFolder(cacheFilePath, entryName)){
     zipArchive.extractFile(entryName, cacheFilePath.getAbsolutePath(), null,
       null);
    }
   }
   
   isResult = true;
  } catch (ZipException e) {
   e.printStackTrace();
   new StringBuilder("解压图片异常 删除文件path=").append(zip.getAbsolutePath());
  }
  return isResult;
  }

  /**
   * Compares canonical paths, so .. segments and links are resolved first; the separator suffix
   * keeps a sibling such as image2 from matching image, and an IOException counts as outside.
   */
  private static boolean isInsideFolder(File folder, String entryName) {
  try {
   String base = folder.getCanonicalPath();
   String target = new File(folder, entryName).getCanonicalPath();
   return target.startsWith(base + File.separator);
  } catch (IOException e) {
   return false;
  }
  }
  
    /**
     * Depth first: a folder's contents are deleted before the folder itself; a missing path does
     * nothing.
     */
    public static void deleteRecursive(String path) {
  	 File file = new File(path);
  	 if (file.exists()){
	     if (file.isFile()) {
	       file.delete();
	     } else if (file.isDirectory()) {
	       File files[] = file.listFiles();
	       for (int i = 0; i < files.length; i++) {
	    	   deleteRecursive(files[i].getAbsolutePath());
	       }
	     }
	    file.delete();
  	 }
	}
    
    /**
     * Deletes only the folder's direct entries and then the folder; File.delete does not remove a
     * non-empty subfolder, and a missing path or plain file gives null from listFiles, so nothing
     * is deleted.
     */
    public static void deleteFolder(String path){
  	 File file = new File(path);  
       File[] files = file.listFiles();  
       if ( files != null ) {
           for ( int i = 0; i < files.length; i++ ) 
               files[i].delete();
           file.delete();
       }
    }
}

/*
 * Shows which items in AppState.itemList have a file or folder under data directory 3, and lets
 * the user delete them. loadCacheItems fills cacheItems and cachedFileNames as parallel lists, so
 * index i in both refers to one item. checkedStates maps that same index to its check mark for the
 * adapter. The select-all button flips selectMode and fills or empties selectedFileNames. The
 * delete button removes every selected name recursively, marks AppState.modelDataChanged and
 * rebuilds the list with a new adapter.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.common.AppUtils;
import com.solmelia.grils.chuangsi.brivovia.image.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class ClearcacheActivity extends BaseActivity
{
  ArrayList cachedFileNames;
  private String cacheDir;
  private ArrayList cacheItems;
  Activity activity2;
  private ClearcacheAdapter adapter;
  HashMap checkedStates;
  private ListView listView;
  private boolean selectMode;
  private Button selectAllButton;
  ArrayList selectedFileNames;

  static void loadImage(String paramString, ImageView paramImageView)
  {
    ImageLoader localImageLoader = new ImageLoader();
    localImageLoader.display(paramString, paramImageView);
    localImageLoader.reloadAll();
  }

  // Lists the items whose files exist in the cache directory.
  private void loadCacheItems()
  {
    // subList(...).clear() empties the lists in place, so an adapter already holding cacheItems
    // still holds the same object. Example: ids a, b and c with only b on disk leave one entry in
    // each list, both at index 0.
    this.cacheItems.subList(0, this.cacheItems.size()).clear();
    this.cachedFileNames.subList(0, this.cachedFileNames.size()).clear();
    int k = 0;
    while (true)
    {
      if (k >= AppState.itemList.size())
        return;
      AppUtils.itemMap = new HashMap();
      File localFile = new File(this.cacheDir + "/" + ((BannerItem)AppState.itemList.get(k)).id);
      if (localFile.exists())
      {
        ClearcacheItem localClearcacheItem = new ClearcacheItem();
        localClearcacheItem.icon = ((BannerItem)AppState.itemList.get(k)).listPic;
        localClearcacheItem.text = ((BannerItem)AppState.itemList.get(k)).title;
        StringBuilder localStringBuilder = new StringBuilder("info.tv=");
        String str5 = localClearcacheItem.text;
        localStringBuilder.append(str5);
        this.cacheItems.add(localClearcacheItem);
        this.cachedFileNames.add(((BannerItem)AppState.itemList.get(k)).id);
      }
      k++;
    }
  }

  public final HashMap getCheckedStates()
  {
    return this.checkedStates;
  }

  public void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    default:
      return;
    case R.id.fanhui_btn:
      finish();
      return;
    case R.id.btn_selectall:
      // Leaving select mode unchecks each checked index and drops its name from selectedFileNames.
      // checkedStates is read as a Boolean for every index below cacheItems.size().
      if (this.selectMode)
      {
        this.selectMode = false;
        this.selectAllButton.setText(getResources().getString(R.string.select_all));
        for (int i1 = 0; i1 < this.cacheItems.size(); i1++)
          if (((Boolean)this.checkedStates.get(i1)).booleanValue())
          {
            this.checkedStates.put(i1, Boolean.valueOf(false));
            this.selectedFileNames.remove(this.cachedFileNames.get(i1));
          }
        this.adapter.notifyDataSetChanged();
        return;
      }
      this.selectMode = true;
      this.selectAllButton.setText(getResources().getString(R.string.Unselect_all));
      // Clearing first keeps a name from appearing twice when some items were already checked.
      this.selectedFileNames.clear();
      for (int i2 = 0; i2 < this.cacheItems.size(); i2++)
      {
        this.checkedStates.put(i2, Boolean.valueOf(true));
        this.selectedFileNames.add(this.cachedFileNames.get(i2));
      }
      this.adapter.notifyDataSetChanged();
      return;
    // The btn_delete case is empty and falls out of the switch into the delete loop below; default
    // has already returned.
    case R.id.btn_delete:
    }
    AppState.modelDataChanged = true;
    int i = 0;
    while (true)
    {
      if (i >= this.selectedFileNames.size())
      {
        AppUtils.showToast(this, getResources().getString(R.string.delete_success)).show();
        this.selectedFileNames.clear();
        // Reloading from disk drops the deleted items, and a new adapter is then bound to the
        // refreshed list.
        loadCacheItems();
        this.adapter = new ClearcacheAdapter(this, this.cacheItems, this);
        this.listView.setAdapter(this.adapter);
        this.adapter.notifyDataSetChanged();
        break;
      }
      // The path is built from getDataDir(3), the same directory that cacheDir holds.
      AppUtils.deleteRecursive(AppUtils.getDataDir(3) + "/" + (String)this.selectedFileNames.get(i));
      i++;
    }
  }

  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.clearcache_activity);
    this.activity2 = this;
    this.cacheDir = AppUtils.getDataDir(3);
    this.listView = ((ListView)findViewById(R.id.listview_cache));
    this.selectAllButton = ((Button)findViewById(R.id.btn_selectall));
    // These lists must exist before loadCacheItems runs, since it clears and then fills them.
    this.cacheItems = new ArrayList();
    this.cachedFileNames = new ArrayList();
    this.selectedFileNames = new ArrayList();
    this.selectMode = false;
    loadCacheItems();
    this.adapter = new ClearcacheAdapter(this, this.cacheItems, this);
    this.listView.setAdapter(this.adapter);
    this.listView.setOnItemClickListener(new ClearcacheItemClickListener(this));
  }

  protected void onDestroy()
  {
    super.onDestroy();
  }

  protected void onPause()
  {
    super.onPause();
  }

  protected void onResume()
  {
    super.onResume();
  }
}

/*
 * Handles the two GameActivity requests, chosen by type: type 0 turns the level list reply into
 * GameItem rows for the list view, and type 1 reads the open-level reply, updates the user's
 * yaoshi and xin and asks GameHandler to move on. Each path closes the loading dialog here or in
 * GameHandler, and parse errors take the onFailure path.
 */
package com.solmelia.grils.chuangsi.brivovia;

import com.loopj.android.http.TextHttpResponseHandler;
import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.common.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class GameResponseHandler extends TextHttpResponseHandler {

    final GameActivity activity;
    /**
     * 0 for the level list, 1 for opening a level.
     */
    private final int type;

    GameResponseHandler(GameActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    /**
     * Closes the loading dialog and shows the network-error toast for both requests.
     */
    @Override
    public final void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
        GameActivity.dismissLoadingDialog(activity);
        AppUtils.showToast(activity.context, activity.getResources().getString(R.string.is_netservice)).show();
        new StringBuilder().append("arg3==").append(error.toString());
    }

    /**
     * type 0 loads the level list and type 1 opens a level. A list answer with another status only
     * closes the loading dialog; a refused open closes it and shows unlock_faile.
     */
    @Override
    public final void onSuccess(int statusCode, Header[] headers, String response) {
        JSONObject obj;
        try {
            obj = new JSONObject(response);
            String status = obj.getString("status");
            List<GameItem> items = new ArrayList<GameItem>();
            // Type 1 always enters so a refusal can be reported below; type 0 enters only on
            // status "1".
            if (type == 1 || status.equals("1")) {
                if (type == 0) {
                    JSONArray infos = obj.getJSONArray("info");
                    JSONObject temp;
                    GameItem item;
                    for (int i = 0; i < infos.length(); i++) {
                        // getString throws on any missing field, so one incomplete entry aborts
                        // the whole list and goes through onFailure.
                        temp = (JSONObject) infos.get(i);
                        item = new GameItem();
                        item.id = temp.getString("id");
                        item.guankaId = temp.getString("guanka_id");
                        item.guankaName = temp.getString("guanka_name");
                        item.pic = temp.getString("pic");
                        item.nowQinmidu = temp.getString("now_qinmidu");
                        item.needQinmidu = temp.getString("need_qinmidu");
                        item.yaoshi = temp.getString("yaoshi");
                        item.type = temp.getString("type");
                        item.video = temp.getString("video");
                        item.leixing = temp.getString("leixing");
                        item.nandu = temp.getString("nandu");
                        // While previousLevelsPassed is set, the level is open.
                        if (activity.previousLevelsPassed) {
                            item.unlocked = true;
                        }
                        // clearPreviousLevelsPassed runs at each level whose current value differs from
                        // the needed one, so the levels after the first unfinished one stay locked.
                        if (!item.nowQinmidu.equals(item.needQinmidu)) {
                            GameActivity.clearPreviousLevelsPassed(activity);
                        }
                        items.add(item);
                    }
                    // On first login, the guide uses the first item's picture, if there is one.
                    if (activity.isFirstLogin && !items.isEmpty()) {
                        GameActivity.loadImage(items.get(0).pic, activity.guideImage);
                    }
                    // A fresh adapter replaces any earlier one, so the list shows only this
                    // reply's items.
                    activity.listAdapter = new GameListAdapter(activity, activity, items);
                    activity.listView.setAdapter(activity.listAdapter);
                    GameActivity.dismissLoadingDialog(activity);
                } else if (type == 1) {

                    if (status.equals("1")) {
                        JSONObject user = obj.getJSONObject("user");
                        // These server values replace the userYaoshi that GameLevelClickListener
                        // compares before opening a level.
                        AppState.userYaoshi = user.getString("yaoshi");
                        AppState.userXin = user.getString("xin");

                        // The loading dialog stays up here; GameHandler closes it on message 105
                        // before leaving.
                        activity.handler.sendMessage(activity.handler.obtainMessage(105));
                        AppUtils.showToast(activity.context, activity.getResources().getString(R.string.unlock_success)).show();
                    } else {
                        GameActivity.dismissLoadingDialog(activity);
                        AppUtils.showToast(activity.context, activity.getResources().getString(R.string.unlock_faile)).show();
                    }
                }
            } else {
                GameActivity.dismissLoadingDialog(activity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // onFailure closes the loading dialog and shows the network error toast, even though a
            // reply arrived.
            onFailure(statusCode, headers, response, e);
        }
    }
}

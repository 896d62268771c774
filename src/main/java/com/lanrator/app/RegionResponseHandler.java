/*
 * Saves the first entry of a JSON array reply into dataPrefs. Its "code" goes under the "region"
 * key and its "region" goes under "name".
 */
package com.lanrator.app;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;

class RegionResponseHandler implements ApiCallback {
    final HomeActivity activity;

    RegionResponseHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> _params) {
        try {
            Type reType = new RegionTypeToken(this).getType();
            activity.listD = new Gson().fromJson(response, reType);
            // The two fields are committed separately. If "code" is present but "region" is
            // missing, only the "region" key is written before the exception is ignored.
            activity.dataPrefs.edit().putString("region", activity.listD.get((int) 0).get("code").toString()).commit();
            activity.dataPrefs.edit().putString("name", activity.listD.get((int) 0).get("region").toString()).commit();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure2(String tag, String message) {
    }
}

// Stand-in for the Facebook SDK's GraphRequest: answers /me from the login its token came from.
package com.facebook;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    private final AccessToken token;
    private final GraphJSONObjectCallback objectCallback;
    private final GraphJSONArrayCallback arrayCallback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken token, GraphJSONObjectCallback objectCallback, GraphJSONArrayCallback arrayCallback) {
        this.token = token;
        this.objectCallback = objectCallback;
        this.arrayCallback = arrayCallback;
    }

    public static GraphRequest newMeRequest(AccessToken token, GraphJSONObjectCallback callback) {
        return new GraphRequest(token, callback, null);
    }

    public static GraphRequest newMyFriendsRequest(AccessToken token, GraphJSONArrayCallback callback) {
        return new GraphRequest(token, null, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    // Run by GraphRequestBatch. The stand-in knows no friends, so that list is empty.
    void run() {
        if (objectCallback != null) {
            // The response is empty; errors are never reported in it, unlike the SDK.
            objectCallback.onCompleted(profile(), new GraphResponse());
        } else {
            arrayCallback.onCompleted(new JSONArray(), new GraphResponse());
        }
    }

    // The asked-for "fields" that the login knows (id, name, and email where the token was granted
    // "email"); null without a token.
    private JSONObject profile() {
        if (token == null) {
            return null;
        }
        try {
            JSONObject known = new JSONObject().put("id", token.getUserId()).put("name", token.getName());
            if (token.getPermissions().contains("email")) {
                known.put("email", token.getEmail());
            }
            JSONObject answer = new JSONObject();
            for (String field : parameters.getString("fields", "id,name").split(",")) {
                if (known.has(field.trim())) {
                    answer.put(field.trim(), known.get(field.trim()));
                }
            }
            return answer;
        } catch (JSONException e) {
            return null;
        }
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    public interface GraphJSONArrayCallback {
        void onCompleted(JSONArray objects, GraphResponse response);
    }
}

// Stand-in for the Facebook SDK's AccessToken: the token of a stand-in login, with its profile.
package com.facebook;

import java.util.Collection;
import java.util.Collections;

public class AccessToken {
    /**
     * Held only in memory, so it is lost on restart; the Facebook SDK persists the current token.
     */
    private static AccessToken current;
    private final String token;
    private final String userId;
    private final String name;
    private final String email;
    Collection<String> permissions = Collections.emptyList();

    public AccessToken(String token, String userId, String name, String email) {
        this.token = token;
        this.userId = userId;
        this.name = name;
        this.email = email;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public Collection<String> getPermissions() {
        return permissions;
    }

    String getName() {
        return name;
    }

    String getEmail() {
        return email;
    }
}

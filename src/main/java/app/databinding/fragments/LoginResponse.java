/*
 * Gson model of a login-type reply: top-level status and msg strings plus a nested Data holding
 * the session token and user profile fields. Callers such as SignUpActivity compare status with
 * "1" to decide success.
 */
package app.databinding.fragments;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the login, sign-up and social login calls.
 */
public class LoginResponse {
    @SerializedName("status")
    private String status;

    @SerializedName("msg")
    private String msg;

    @SerializedName("data")
    private Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static final class Data {
        @SerializedName("token")
        private String token;

        /**
         * Read as a String whatever its JSON form; Gson turns a numeric id into its text.
         */
        @SerializedName("user_id")
        private String userId;

        @SerializedName("name")
        private String name;

        @SerializedName("email")
        private String email;

        @SerializedName("phone")
        private String phone;

        public String getToken() {
            return token;
        }

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }
    }
}

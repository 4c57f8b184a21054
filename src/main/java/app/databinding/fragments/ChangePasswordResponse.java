/*
 * Gson fills the two private fields from the JSON keys status and msg; no accessors exist.
 */
package app.databinding.fragments;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the change-password call.
 */
public class ChangePasswordResponse {
    @SerializedName("status")
    private String status;

    @SerializedName("msg")
    private String msg;
}

/*
 * Converts the byte-array callbacks of ResponseHandler into String callbacks. The final byte[]
 * overrides decode the body and forward it to the abstract String versions, so subclasses
 * implement only those.
 */
package app.databinding.fragments;

import java.nio.charset.StandardCharsets;

/**
 * The text form of ResponseHandler: the body arrives decoded as UTF-8.
 */
public abstract class JsonResponseHandler extends ResponseHandler {

    public abstract void onSuccess(int statusCode, Header[] headers, String response);

    public abstract void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable error);

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        onSuccess(statusCode, headers, text(responseBody));
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        onFailure(statusCode, headers, text(responseBody), error);
    }

    private static String text(byte[] body) {
        // A null body stays null rather than becoming empty text.
        return body == null ? null : new String(body, StandardCharsets.UTF_8);
    }
}

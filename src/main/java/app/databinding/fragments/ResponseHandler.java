package app.databinding.fragments;

/**
 * Receives an ApiClient reply on the main thread: onSuccess for a 2xx status, onFailure otherwise
 * (status 0 and a null body when no reply came).
 */
public abstract class ResponseHandler {

    /**
     * The body arrives as raw bytes. JsonResponseHandler decodes it as UTF-8.
     */
    public abstract void onSuccess(int statusCode, Header[] headers, byte[] responseBody);

    public abstract void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error);
}

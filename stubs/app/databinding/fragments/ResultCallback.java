// Stand-in for Google Play services' ResultCallback (raw form): receives a pending call's Result.
package app.databinding.fragments;

public interface ResultCallback {
    void onResult(Result result);
}

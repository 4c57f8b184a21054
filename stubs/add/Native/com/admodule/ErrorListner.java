// Stand-in for the ad module's reply callback: the server client's answer (JSON text) or its failure.
package add.Native.com.admodule;

public interface ErrorListner {
    void onLoaded(String response);

    void onFailed(String error);
}

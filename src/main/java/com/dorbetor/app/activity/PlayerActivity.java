/*
 * Runs a radio player screen that shows the current station's name, artist, title and cover art,
 * and lets the user play, pause and step through a station list. Playback is handed to
 * RadiophonyService. Shared state lives in static AppState fields that this activity both reads
 * and writes, including the play flag, current index, stream URL and image URL. When a station
 * starts or changes, a stream-metadata listener splits the stream title into artist and title and
 * then asks a web API for album art, which replaces the station image and a blurred background.
 * Most state changes end by starting Notification_Service, and a broadcast receiver lets any
 * sender of playPauseAction toggle playback.
 */
package com.dorbetor.app.activity;

import app.databinding.fragments.BaseActivity;
import app.databinding.fragments.ApiClient;
import app.databinding.fragments.JsonResponseHandler;
import app.databinding.fragments.Header;
import app.databinding.fragments.AdHelper;
import app.databinding.fragments.ChannelResponse;
import app.databinding.fragments.StationRepository;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.big2ad.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Picasso;
import com.dorbetor.app.service.Notification_Service;
import com.dorbetor.app.service.RadiophonyService;
import com.vodyasov.amr.AudiostreamMetadataManager;
import com.vodyasov.amr.OnNewMetadataListener;
import com.vodyasov.amr.UserAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerActivity extends BaseActivity implements View.OnClickListener {
    /**
     * View references bound in init(); every other method assumes init() has already run.
     */
    ImageView stationImage, backgroundImage, playPauseButton, forwardButton, backwardButton, favButton, alarmButton;
    /**
     * Refreshed from RadiophonyService in updatePlayerUi; fetchAlbumArt only applies new art while
     * it is non-null.
     */
    ChannelResponse.Channel.Station currentStation;
    /**
     * Loaded in initFromIntent and indexed by AppState.currentIndex; playNext and playPrevious
     * wrap around its size.
     */
    List<ChannelResponse.Channel.Station> stationList;
    PlayPauseReceiver playPauseReceiver;
    /**
     * Intent action that PlayPauseReceiver is registered for; it is public and static so other
     * components can broadcast it to toggle playback here.
     */
    public static String playPauseAction = "hello1";
    public static String TAG_PLAYER = "player";
    TextView stationNameText, artistText, albumText;
    EmptyReceiver emptyReceiver;
    /**
     * Captured once at construction and compared in startMetadataListener to choose between live
     * metadata and the static station name.
     */
    int sdkVersion = Build.VERSION.SDK_INT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views are bound first, stationList is loaded before updatePlayerUi,
        // and updatePlayerUi may call startMetadataListener, which on older SDKs reads
        // stationList.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.music_player);
        init();
        initAds();
        initExtras();
        registerPlayPauseReceiver();
        initFromIntent();
        setClickListeners();
        updatePlayerUi();
    }

    public void initExtras() {
    }

    public void setClickListeners() {
        playPauseButton.setOnClickListener(this);
        alarmButton.setOnClickListener(this);
        backwardButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        favButton.setOnClickListener(this);
        // Resetting the flag here and in init() marks the app as in the foreground once the screen
        // is wired up.
        AppState.isInBackground = false;
    }

    public void initFromIntent() {
        // The "from" extra is expected on the launching intent. A value of "home" restores the
        // artist, album and station name cached in AppState, so the screen shows them before new
        // metadata arrives.
        if (getIntent().getStringExtra("from").equalsIgnoreCase("home")) {
            stationList = StationRepository.getInstance(this).loadStations(this);
            artistText.setText(AppState.currentArtist);
            albumText.setText(AppState.currentAlbum);
            stationNameText.setText(AppState.currentStationName);
            AppState.fromHome = true;
        } else {
            stationList = StationRepository.getInstance(this).loadStations(this);
        }

    }

    public void updatePlayerUi() {
        // The service's current station decides whether any artwork or metadata is shown; with no
        // station the UI is left as laid out.
        currentStation = RadiophonyService.getInstance().getStation();
        if (currentStation != null) {
            if (AppState.isPlaying) {
                playPauseButton.setImageResource(R.drawable.pause_btn);
                stationImage.setImageBitmap(AdHelper.loadImage(PlayerActivity.this, AppState.IMAGE_URL));
                backgroundImage.setImageBitmap(new BlurUtils().blur(this, AdHelper.loadImage(PlayerActivity.this, AppState.IMAGE_URL)));
                startMetadataListener(AppState.currentStationUrl);
            } else {
                playPauseButton.setImageResource(R.drawable.play_btn);
                // In the paused branch the service is also told to pause, so opening the screen
                // keeps the service in line with AppState.isPlaying.
                RadiophonyService.getInstance().pause();
                stationImage.setImageBitmap(AdHelper.loadImage(PlayerActivity.this, AppState.IMAGE_URL));
                backgroundImage.setImageBitmap(new BlurUtils().blur(this, AdHelper.loadImage(PlayerActivity.this, AppState.IMAGE_URL)));
                // Both branches load artwork from AppState.IMAGE_URL and start the metadata
                // listener; they differ only in the button icon and the pause call.
                startMetadataListener(AppState.currentStationUrl);
            }
        }

    }

    /**
     * Trims and URL-encodes artist and track, then queries the track-info endpoint. From the JSON
     * it reads track, then album, then the third entry of image, then the #text field as the cover
     * URL.
     */
    private void fetchAlbumArt(String artistName, String songName) throws UnsupportedEncodingException {
        String artist = artistName.trim();
        String track = songName.trim();

        String encodedArtist = URLEncoder.encode(artist, "UTF-8");
        String encodedTrack = URLEncoder.encode(track, "UTF-8");

        String apiUrl = "http://ws.audioscrobbler.com/2.0/?method=track.getinfo&api_key=" + AppState.API_KEY + "&artist=" + encodedArtist + "&track=" + encodedTrack + "&format=json";
        System.out.println("---apiUrl----" + apiUrl);
        new ApiClient().get(apiUrl, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                System.out.println("----response album art 111----" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String trackData = jsonObject.getString("track");

                    JSONObject trackDataObject = new JSONObject(trackData);

                    // The check is a substring test on the raw track JSON text, so a track object
                    // with no album key skips the art update entirely.
                    if (trackData.contains("album")) {
                        String albumData = trackDataObject.getString("album");

                        JSONObject albumObject = new JSONObject(albumData);
                        JSONArray imageArray = albumObject.getJSONArray("image");
                        // Index 2 selects the third image entry. If the array has fewer entries,
                        // getJSONObject throws a JSONException and control goes to the catch
                        // branch.
                        JSONObject imageObject = imageArray.getJSONObject(2);

                        String albumArtUrl = imageObject.getString("#text");

                        if (currentStation != null) {
                            if (!albumArtUrl.isEmpty()) {
                                // The URL is stored before Picasso loads it, so
                                // Notification_Service, which is started just after, sees the same
                                // image URL as the screen.
                                AppState.IMAGE_URL = albumArtUrl;
                                Picasso.with(PlayerActivity.this).load(AppState.IMAGE_URL).into(stationImage);
                                Picasso.with(PlayerActivity.this).load(AppState.IMAGE_URL).transform(new BlurTransformation(PlayerActivity.this, 25)).into(backgroundImage);
                                AppState.IMAGE_URL = albumArtUrl;
                                startService(new Intent(PlayerActivity.this, Notification_Service.class));
                            }
                        }
                        System.out.println("----response album art----" + albumArtUrl);
                    }
                } catch (JSONException e) {
                    // On any parse failure the views fall back to the image URL already in
                    // AppState, and the notification is refreshed anyway.
                    Picasso.with(PlayerActivity.this).load(AppState.IMAGE_URL).into(stationImage);
                    Picasso.with(PlayerActivity.this).load(AppState.IMAGE_URL).transform(new BlurTransformation(PlayerActivity.this, 25)).into(backgroundImage);
                    startService(new Intent(PlayerActivity.this, Notification_Service.class));
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable e) {
            }
        });
    }

    public void shareStation() {
        // The share text is built from whatever the text views currently show, giving "artist -
        // album" and the station name, and is offered through a chooser as plain text.
        String stationName = stationNameText.getText().toString();
        String artist = artistText.getText().toString() + " - " + albumText.getText().toString();
        String content = " I am Listening to " + artist + " on " + stationName;
        String appLink = ".You too can listen by using this app: " + "https://play.google.com/store/apps/details?id=com.example.streamplayer";
        final Intent emailIntent = new Intent();
        emailIntent.setAction(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_TEXT, content + appLink);
        startActivity(Intent.createChooser(emailIntent, "Share via"));
    }

    public void registerPlayPauseReceiver() {
        playPauseReceiver = new PlayPauseReceiver();
        // Paired with unregisterReceiver in onDestroy, so the receiver only acts while this
        // activity exists.
        registerReceiver(playPauseReceiver, new IntentFilter(playPauseAction));
    }

    public void initAds() {
        // The SDK is initialized with the banner_ad string resource before the request from
        // AdHelper is loaded into the adView from the layout.
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.banner_ad));
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = AdHelper.buildAdRequest();
        mAdView.loadAd(adRequest);
    }

    public void togglePlayPause() {
        // Pausing goes through the service instance directly. Resuming starts RadiophonyService as
        // a service and restarts the metadata listener for the stored stream URL. Both paths
        // refresh the notification after flipping the flag.
        if (AppState.isPlaying) {
            RadiophonyService.getInstance().pause();
            playPauseButton.setImageResource(R.drawable.play_btn);
            AppState.isPlaying = false;
            startService(new Intent(this, Notification_Service.class));

        } else {
            startService(new Intent(this, RadiophonyService.class));
            playPauseButton.setImageResource(R.drawable.pause_btn);
            startMetadataListener(AppState.currentStationUrl);
            AppState.isPlaying = true;
            startService(new Intent(this, Notification_Service.class));
        }
    }

    public void onAlarmClick() {

    }

    public void playNext() {
        // For example, with five stations and currentIndex 4, the next index 5 reaches the size
        // and wraps to 0.
        int tempStationCount = AppState.currentIndex + 1;
        int stationCount;
        if (tempStationCount >= stationList.size()) {
            stationCount = 0;
            AppState.currentIndex = 0;
        } else {
            stationCount = tempStationCount;
        }
        // The stream URL must be stored before updatePlayerUi, which passes
        // AppState.currentStationUrl to the metadata listener.
        AppState.currentStationUrl = stationList.get(stationCount).getLink();
        // Links ending in .m3u8 hide the artist and album rows; any other link shows them again.
        if (stationList.get(stationCount).getLink().endsWith(".m3u8")) {
            artistText.setVisibility(View.GONE);
            albumText.setVisibility(View.GONE);
        } else {
            artistText.setVisibility(View.VISIBLE);
            albumText.setVisibility(View.VISIBLE);
        }
        // While paused the station is only configured; the play button starts it.
        if (AppState.isPlaying) startService(new Intent(this, RadiophonyService.class));
        RadiophonyService.configure(this, stationList.get(stationCount), 1);
        AppState.currentIndex = stationCount;
        AppState.currentStationName = "";
        // The station's own image becomes AppState.IMAGE_URL so updatePlayerUi shows it until
        // album art for the new stream arrives.
        AppState.IMAGE_URL = stationList.get(stationCount).getImage();

        AppState.currentStationName = stationList.get(stationCount).getName();
        stationNameText.setText(AppState.currentStationName);
        updatePlayerUi();
        startService(new Intent(this, Notification_Service.class));
    }

    public void playPrevious() {
        // For example, with currentIndex 0 the previous index is -1, so it wraps to size - 1, the
        // last station.
        int tempStationCount = AppState.currentIndex - 1;
        int stationCount;
        if (tempStationCount < 0) {
            stationCount = stationList.size() - 1;
            AppState.currentIndex = stationCount;
        } else {
            stationCount = tempStationCount;
        }
        AppState.currentStationUrl = stationList.get(stationCount).getLink();

        if (stationList.get(stationCount).getLink().endsWith(".m3u8")) {
            artistText.setVisibility(View.GONE);
            albumText.setVisibility(View.GONE);
        } else {
            artistText.setVisibility(View.VISIBLE);
            albumText.setVisibility(View.VISIBLE);
        }
        // Same rule as playNext: the service is started only while playing, and the station is
        // configured either way.
        if (AppState.isPlaying) startService(new Intent(this, RadiophonyService.class));
        RadiophonyService.configure(this, stationList.get(stationCount), 1);
        AppState.currentIndex = stationCount;
        AppState.IMAGE_URL = stationList.get(stationCount).getImage();
        AppState.currentStationName = "";
        AppState.currentStationName = stationList.get(stationCount).getName();
        stationNameText.setText(AppState.currentStationName);
        updatePlayerUi();
        startService(new Intent(this, Notification_Service.class));
    }

    public void onFavClick() {

    }

    public void cancelNotification() {
        String ns = Context.NOTIFICATION_SERVICE;
        NotificationManager nMgr = (NotificationManager) getSystemService(ns);
        // Cancels the notification with id 2 through the system NotificationManager.
        nMgr.cancel(2);
    }

    public void startMetadataListener(String currentStationUrl) {
        // Live stream metadata is used only above KitKat (API 19). On older versions the else
        // branch shows the list entry's name and clears the artist and album rows.
        if (sdkVersion > Build.VERSION_CODES.KITKAT) {

            final Uri audiostream_url = Uri.parse(currentStationUrl);
            OnNewMetadataListener on_new_metadata_listener = new OnNewMetadataListener() {
                @Override
                public void onNewStreamTitle(String s, String streamtitle) {
                    // Strip URLs and the "StreamUrl=" marker from the stream title
                    if (streamtitle.contains("http")) {
                        // Removes each http or https URL together with one following whitespace
                        // character, then drops any "StreamUrl=" marker that remains.
                        streamtitle = streamtitle.replaceAll("https?://\\S+\\s?", "");
                        if (streamtitle.contains("StreamUrl=")) {
                            streamtitle = streamtitle.replace("StreamUrl=", "");
                        }

                    } else if (streamtitle.contains("StreamUrl=")) {
                        streamtitle = streamtitle.replace("StreamUrl=", "");
                    }

                    // Titles that arrive while paused are ignored, so the text views and
                    // notification change only during playback.
                    if (AppState.isPlaying) {
                        stationNameText.setText(AppState.currentStationName);
                        startService(new Intent(PlayerActivity.this, Notification_Service.class));
                        if (streamtitle.contains("-")) {
                            // Only the first '-' splits the title. "A-ha - Take On Me" gives
                            // artist "A" and album "ha - Take On Me". Surrounding spaces are kept
                            // here, and fetchAlbumArt trims them before encoding.
                            String artist = streamtitle.substring(0, streamtitle.indexOf('-'));
                            String album = streamtitle.substring(streamtitle.indexOf('-') + 1, streamtitle.length());
                            AppState.currentArtist = artist;
                            AppState.currentAlbum = album;
                            artistText.setText(artist);
                            albumText.setText(album);
                            try {
                                fetchAlbumArt(artist, album);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }

                        } else {
                            // Titles without a dash clear both rows instead of leaving stale text
                            // from the previous track.
                            artistText.setText("");
                            albumText.setText("");
                        }
                    }
                }

                @Override
                public void onNewHeaders(String s, List<String> list, List<String> list1, List<String> list2, List<String> list3, List<String> list4) {

                }
            };
            // The shared manager instance is re-pointed at the new stream URI and listener on each
            // call, so each station change or resume replaces the previous settings before start.
            AudiostreamMetadataManager amm = AudiostreamMetadataManager.getInstance();
            amm.setUri(audiostream_url)
                    .setOnNewMetadataListener(on_new_metadata_listener)
                    .setUserAgent(UserAgent.WINDOWS_MEDIA_PLAYER)
                    .start();

        } else {
            stationNameText.setText(stationList.get(AppState.currentIndex).getName());
            artistText.setText("");
            albumText.setText("");
        }
    }

    public void init() {
        stationImage = (ImageView) findViewById(R.id.iv_station);
        backgroundImage = (ImageView) findViewById(R.id.iv_background);
        stationNameText = (TextView) findViewById(R.id.tv_station_name);
        artistText = (TextView) findViewById(R.id.tv_artist);
        playPauseButton = (ImageView) findViewById(R.id.iv_playupause);
        forwardButton = (ImageView) findViewById(R.id.iv_forward);
        backwardButton = (ImageView) findViewById(R.id.iv_backward);
        favButton = (ImageView) findViewById(R.id.iv_fav);
        alarmButton = (ImageView) findViewById(R.id.iv_alarm);
        albumText = (TextView) findViewById(R.id.tv_album);
        // The on-screen back arrow calls finish() directly and does not go through onBackPressed;
        // isInBackground is later set in onDestroy.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        AppState.isInBackground = false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The flag is set after the default back handling and before the notification service
        // starts, so the service can see that the app has left the foreground.
        AppState.isInBackground = true;
        startService(new Intent(this, Notification_Service.class));
    }

    @Override
    public void onClick(View view) {
        // Clicks are dispatched by view id. The back arrow has its own listener in init() and is
        // not handled here.
        switch (view.getId()) {
            case R.id.iv_playupause:
                togglePlayPause();
                break;
            case R.id.iv_alarm:
                onAlarmClick();
                break;
            case R.id.iv_forward:
                playNext();
                break;
            case R.id.iv_backward:
                playPrevious();
                break;
            case R.id.iv_fav:
                onFavClick();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppState.isInBackground = true;
        // Balances the registration made in onCreate.
        unregisterReceiver(playPauseReceiver);
    }

    public final class PlayPauseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every matching broadcast toggles playback, whatever the current state, so each
            // sender must send it once per intended toggle.
            System.out.println("----playpause Event-----");
            System.out.println("----playpause value-----" + AppState.isPlaying);
            togglePlayPause();
        }
    }

    /**
     * Its receive method has no body. It exists only to be registered and unregistered across
     * onResume and onPause.
     */
    final class EmptyReceiver extends BroadcastReceiver {
        private EmptyReceiver() {
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new receiver is created on each resume and registered with an empty filter; onPause
        // unregisters it. AppState.receiverReady is reset to false every time.
        this.emptyReceiver = new EmptyReceiver();
        AppState.receiverReady = false;
        LocalBroadcastHelper.getInstance(getApplicationContext()).registerReceiver(this.emptyReceiver, new IntentFilter());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregisters the same instance that onResume stored, so each resume and pause pair stays
        // balanced.
        LocalBroadcastHelper.getInstance(getApplicationContext()).unregisterReceiver(this.emptyReceiver);
    }
}

/*
 * Gson maps a JSON object here: its "channel" member fills Channel, and each element of that
 * object's "station" array becomes one Station carrying image, link and name strings.
 */
package app.databinding.fragments;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ChannelResponse {
    /**
     * A missing "channel" key leaves this null, so callers of getChannel() need a null check
     * before reaching the stations.
     */
    @SerializedName (value = "channel")
    private Channel channel;

    public static final class Channel {
        /**
         * The JSON key is the singular "station" but the field is a list, so Gson expects an array
         * here; an absent key leaves the list null.
         */
        @SerializedName (value = "station")
        private List<Station> stations;

        public static class Station {
            @SerializedName (value = "image")
            private String image;

            @SerializedName (value = "link")
            private String link;

            @SerializedName (value = "name")
            private String name;


            public String getImage() {
                return image;
            }

            public String getLink() {
                return link;
            }

            public String getName() {
                return name;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setName(String name) {
                this.name = name;
            }


        }

        
        public void setStations(List<Station> stations) {
            this.stations = stations;
        }

        
        public List<Station> getStations() {
            return stations;
        }
    }

    
    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    
    public Channel getChannel() {
        return channel;
    }
}

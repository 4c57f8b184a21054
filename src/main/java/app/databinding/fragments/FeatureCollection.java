/*
 * Gson maps a JSON document here with top-level "type", "crs" and "features" members. Each
 * feature's "properties" object yields logo, genre, streamUrl and name, and the crs "properties"
 * object yields only a name. Gson fills the nested static classes through their private fields by
 * reflection, so the setters serve only code that builds or edits instances by hand. Keys not
 * mapped here are skipped during parsing rather than kept anywhere.
 */
package app.databinding.fragments;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeatureCollection {

    @SerializedName("crs")
    private Crs crs;

    @SerializedName("type")
    private String type;

    /**
     * Each element of the JSON "features" array becomes one Feature; an absent key leaves this
     * null, while an empty array gives an empty list.
     */
    @SerializedName(value = "features")
    private List<Feature> features;

    
    public void setFeatures(List<Feature> features) {
        this.features = features;
    }

    
    public void setCrs(Crs crs) {
        this.crs = crs;
    }

    
    public Crs getCrs() {
        return crs;
    }

    
    public List<Feature> getFeatures() {
        return features;
    }

    
    public String getType() {
        return type;
    }

    
    public void setType(String type) {
        this.type = type;
    }

    public static final class Feature {
        @SerializedName(value = "properties")
        private FeatureProperties properties;

        public final void setProperties(FeatureProperties properties) {
            this.properties = properties;
        }

        public final FeatureProperties getProperties() {
            return this.properties;
        }

        /**
         * This field is declared after the accessors. Gson matches by the annotation's key, so
         * field order in the class has no effect on parsing.
         */
        @SerializedName(value = "type")
        private String type;

        public final String getType() {
            return this.type;
        }

        public final void setType(String type) {
            this.type = type;
        }

        /**
         * All four values stay strings exactly as they arrive, so streamUrl and logo are neither
         * validated nor parsed as URLs here.
         */
        public static final class FeatureProperties {
            @SerializedName(value = "logo")
            private String logo;

            @SerializedName(value = "genre")
            private String genre;

            @SerializedName(value = "streamUrl")
            private String streamUrl;

            @SerializedName(value = "name")
            private String name;

            public final String getLogo() {
                return this.logo;
            }

            public final String getGenre() {
                return this.genre;
            }

            public final String getStreamUrl() {
                return this.streamUrl;
            }

            public final String getName() {
                return this.name;
            }

            public final void setLogo(String logo) {
                this.logo = logo;
            }

            public final void setGenre(String genre) {
                this.genre = genre;
            }

            public final void setStreamUrl(String streamUrl) {
                this.streamUrl = streamUrl;
            }

            public final void setName(String name) {
                this.name = name;
            }
        }

    }

    /**
     * This mirrors Feature's type/properties layout, but its properties object holds only "name".
     * Keeping separate classes lets the two "properties" keys map to different shapes.
     */
    public static final class Crs {
        @SerializedName(value = "properties")
        private CrsProperties properties;

        public final void setProperties(CrsProperties properties) {
            this.properties = properties;
        }

        public final CrsProperties getProperties() {
            return this.properties;
        }

        @SerializedName(value = "type")
        private String type;

        public final String getType() {
            return this.type;
        }

        public final void setType(String type) {
            this.type = type;
        }

        public static final class CrsProperties {
            @SerializedName(value = "name")
            private String name;

            public final String getName() {
                return this.name;
            }

            public final void setName(String name) {
                this.name = name;
            }
        }

    }
}

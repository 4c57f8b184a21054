// Stand-in for the Facebook SDK's ShareMediaContent: photos and videos to share together.
package com.facebook.share.model;

import java.util.ArrayList;
import java.util.List;

public class ShareMediaContent extends ShareContent {
    private final List<ShareMedia> media = new ArrayList<>();

    public static class Builder {
        private final ShareMediaContent content = new ShareMediaContent();

        public Builder addMedium(ShareMedia medium) {
            content.media.add(medium);
            return this;
        }

        public ShareMediaContent build() {
            return content;
        }
    }
}

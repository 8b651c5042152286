package com.google.android.gms.ads.doubleclick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Google ads client (see AdListener): what an ad request targets.
 */
public final class PublisherAdRequest {
    private final Map<String, String> customTargeting;
    private final List<String> keywords;

    private PublisherAdRequest(Builder builder) {
        customTargeting = new HashMap<>(builder.customTargeting);
        keywords = new ArrayList<>(builder.keywords);
    }

    public static final class Builder {
        private final Map<String, String> customTargeting = new HashMap<>();
        private final List<String> keywords = new ArrayList<>();

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.put(key, value);
            return this;
        }

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        /**
         * The built request only keeps copies of the targeting and keywords, and nothing reads
         * them back, whereas the library's class offers getters for both.
         */
        public PublisherAdRequest build() {
            return new PublisherAdRequest(this);
        }
    }
}

// Stand-in for Play Integrity (com.google.android.play:integrity), whose service the JVM host does
// not have: the members the app calls. It refuses, as a device without Play services would: every
// token request fails with StandardIntegrityException.
package com.google.android.play.core.integrity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class StandardIntegrityManager {
    StandardIntegrityManager() {
    }

    static StandardIntegrityException unavailable() {
        return new StandardIntegrityException(StandardIntegrityException.API_NOT_AVAILABLE, "Integrity API is not available.");
    }

    public Task<StandardIntegrityTokenProvider> prepareIntegrityToken(PrepareIntegrityTokenRequest request) {
        // Always fails here; on a device with Play services the SDK hands out a provider.
        return Tasks.forException(unavailable());
    }

    public static class PrepareIntegrityTokenRequest {
        private final long cloudProjectNumber;

        PrepareIntegrityTokenRequest(long cloudProjectNumber) {
            this.cloudProjectNumber = cloudProjectNumber;
        }

        public long cloudProjectNumber() {
            return cloudProjectNumber;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static class Builder {
            private long cloudProjectNumber;

            public Builder setCloudProjectNumber(long cloudProjectNumber) {
                this.cloudProjectNumber = cloudProjectNumber;
                return this;
            }

            public PrepareIntegrityTokenRequest build() {
                return new PrepareIntegrityTokenRequest(cloudProjectNumber);
            }
        }
    }

    public static class StandardIntegrityTokenRequest {
        private final String requestHash;

        StandardIntegrityTokenRequest(String requestHash) {
            this.requestHash = requestHash;
        }

        public String requestHash() {
            return requestHash;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static class Builder {
            private String requestHash;

            public Builder setRequestHash(String requestHash) {
                this.requestHash = requestHash;
                return this;
            }

            public StandardIntegrityTokenRequest build() {
                return new StandardIntegrityTokenRequest(requestHash);
            }
        }
    }

    public abstract static class StandardIntegrityToken {
        public abstract String token();
    }

    /** A provider is never handed out by the stand-in; its request refuses too. */
    public static class StandardIntegrityTokenProvider {
        public Task<StandardIntegrityToken> request(StandardIntegrityTokenRequest request) {
            return Tasks.forException(unavailable());
        }
    }
}

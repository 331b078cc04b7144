/* Stand-in for Pangle's SDK settings, not the real SDK: the stand-in needs none of them. */
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            return this;
        }

        public Builder allowShowNotify(boolean allowShowNotify) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            return this;
        }

        public Builder needClearTaskReset(String... activities) {
            return this;
        }

        /**
         * The built config holds none of the builder's settings, whereas Pangle's carries them,
         * such as the app id, to its init.
         */
        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}

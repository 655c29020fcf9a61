package co.braviria.sdk.authentication.model;

import co.braviria.sdk.consumer.model.SocialSource;

/**
 * A social account to connect to the logged-in consumer, and whether the consumer's details are
 * to be updated from it.
 */
public class SocialConnectionInfo {

    private SocialSource mSocialSource;
    private String mThirdPartyToken;
    private boolean mUpdateConsumerInfo;

    private SocialConnectionInfo() {
    }

    public SocialSource getSocialSource() {
        return mSocialSource;
    }

    public String getThirdPartyToken() {
        return mThirdPartyToken;
    }

    public boolean isUpdateConsumerInfo() {
        return mUpdateConsumerInfo;
    }

    public static class Builder {

        private final SocialConnectionInfo mInfo;

        public Builder() {
            mInfo = new SocialConnectionInfo();
        }

        public SocialConnectionInfo create() {
            return mInfo;
        }

        public Builder setSocialSource(SocialSource socialSource) {
            mInfo.mSocialSource = socialSource;
            return this;
        }

        public Builder setThirdPartyToken(String thirdPartyToken) {
            mInfo.mThirdPartyToken = thirdPartyToken;
            return this;
        }

        public Builder setIsUpdateConsumerInfo(boolean updateConsumerInfo) {
            mInfo.mUpdateConsumerInfo = updateConsumerInfo;
            return this;
        }
    }
}

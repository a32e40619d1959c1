package com.dranoto.smartlife.sdk.data.store;

/**
 * The host app's user as the SDK knows it: the third-party id (UserAPI), which also stands as the
 * account of the access records.
 */
public final class AccountStore {
    private static final AccountStore instance = new AccountStore();

    public String thirdPartyId;

    public static AccountStore getInstance() {
        return instance;
    }

    public boolean load() {
        thirdPartyId = FeatureSwitch.getValue("user_third_party_id", null);
        return true;
    }

    public String getThirdpartyId() {
        return thirdPartyId;
    }

    public String getAccountId() {
        return thirdPartyId;
    }
}

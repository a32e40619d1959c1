package com.dranoto.smartlife.sdk.data.store;

/**
 * The SDK's session with the server: the oid and session that init returned, and whether init has
 * succeeded. Kept in FeatureSwitch, so a later start reuses them.
 */
public final class AuthStore {
    private static final AuthStore instance = new AuthStore();

    public static AuthStore getInstance() {
        return instance;
    }

    public static boolean isInitialized() {
        return FeatureSwitch.isEnabled("auth_initialized");
    }

    public static void setInitialized(boolean initialized) {
        FeatureSwitch.setEnabled("auth_initialized", initialized);
    }

    public String getOid() {
        return FeatureSwitch.getValue("auth_oid", null);
    }

    public void setOid(String oid) {
        FeatureSwitch.putString("auth_oid", oid);
    }

    public String getSession() {
        return FeatureSwitch.getValue("auth_session", null);
    }

    public void setSession(String session) {
        FeatureSwitch.putString("auth_session", session);
    }
}

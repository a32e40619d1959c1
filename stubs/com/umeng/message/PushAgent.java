package com.umeng.message;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for Umeng push (not served). Plain: it reaches no push server and pushes nothing; it keeps
 * what the app sets (enabled, tags, aliases, handlers) and gives the device a registration id once
 * enabled.
 */
public class PushAgent {

    private static PushAgent instance;

    private boolean enabled;
    private String registrationId;
    private final TagManager tagManager = new TagManager();
    private final Map<String, String> aliases = new LinkedHashMap<>();

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setDebugMode(boolean debug) {
    }

    public void setDisplayNotificationNumber(int number) {
    }

    public void enable(IUmengRegisterCallback callback) {
        enabled = true;
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString();
        }
        if (callback != null) {
            callback.onRegistered(registrationId);
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Empty until {@link #enable} ran. */
    public String getRegistrationId() {
        return registrationId == null ? "" : registrationId;
    }

    public TagManager getTagManager() {
        return tagManager;
    }

    public boolean addAlias(String alias, String type) {
        aliases.put(type, alias);
        return true;
    }

    public boolean setAlias(String alias, String type) {
        return addAlias(alias, type);
    }

    public boolean deleteAlias(String alias, String type) {
        return aliases.remove(type, alias);
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
    }

    /** The tags of this device. */
    public static class TagManager {
        private final Set<String> tags = new LinkedHashSet<>();

        public void add(String... newTags) {
            for (String tag : newTags) {
                tags.add(tag);
            }
        }

        public void reset() {
            tags.clear();
        }
    }
}

package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for Umeng push (not served). Plain: it reaches no push server and pushes nothing; it keeps
 * what the app sets (enabled, tags, aliases, handlers) and gives the device a registration id once
 * enabled. A test delivers a pushed message to the app's handlers with {@link #receive} and
 * {@link #tap}.
 */
public class PushAgent {

    private static PushAgent instance;

    private boolean enabled;
    private String registrationId;
    private final TagManager tagManager = new TagManager();
    private final Map<String, String> aliases = new LinkedHashMap<>();
    private Context context;
    private UmengNotificationClickHandler notificationClickHandler;
    private UmengMessageHandler messageHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        instance.context = context;
        return instance;
    }

    /**
     * A pushed message arrives at the app's message handler: a notification (with its text) or,
     * without a text, a custom message. custom is the message's JSON.
     */
    public static void receive(String custom, String text) {
        UMessage message = new UMessage();
        message.custom = custom;
        message.text = text;
        if (text == null) {
            instance.messageHandler.dealWithCustomMessage(instance.context, message);
        } else {
            instance.messageHandler.dealWithNotificationMessage(instance.context, message);
        }
    }

    /** The user taps a pushed notification: the app's notification click handler takes it. */
    public static void tap(String custom) {
        UMessage message = new UMessage();
        message.custom = custom;
        instance.notificationClickHandler.dealWithCustomAction(instance.context, message);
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
        notificationClickHandler = handler;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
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

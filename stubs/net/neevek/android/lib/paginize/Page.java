package net.neevek.android.lib.paginize;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.reflect.Field;

import inject.PageLayout;
import inject.ViewInject;

/**
 * Stand-in for Paginize's Page (net.neevek paginize is not served), with only the members the Lope
 * pages call: a page is a view inside a PageActivity, with hooks for its lifecycle. Building a page
 * inflates its @PageLayout and fills its @ViewInject fields. Hooks: onShow() when shown, onShown()
 * once on screen, onHide() when hidden, onHidden() once gone, onCover() when another page covers
 * it, onUncover() when uncovered, onUncovered(Object) with the data the page on top returned,
 * onKeyDown(keyCode, event) for keys (true consumes).
 */
public abstract class Page {
    /** The activity the page lives in. */
    public final PageActivity pageActivity;
    /** The page's arguments. */
    public Bundle arguments;
    /** The page's view. */
    public final View view;

    public Page(PageActivity activity) {
        this.pageActivity = activity;
        PageLayout layout = getClass().getAnnotation(PageLayout.class);
        String pkg = activity.getPackageName();
        this.view = LayoutInflater.from(activity).inflate(
                activity.getResources().getIdentifier(layout.value(), "layout", pkg), null);
        for (Class<?> type = getClass(); type != Page.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject != null) {
                    field.setAccessible(true);
                    try {
                        field.set(this, view.findViewById(activity.getResources().getIdentifier(inject.value(), "id", pkg)));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    /** The page's arguments, created empty when none were given. */
    public Bundle getArguments() {
        if (arguments == null) {
            arguments = new Bundle();
        }
        return arguments;
    }

    /** Shows the page on top of its activity's stack. */
    public void show() {
        pageActivity.push(this);
    }

    public String getString(int resId) {
        return pageActivity.getString(resId);
    }

    public void onUncovered(Object data) {
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void onShown() {
    }

    public void onShow() {
    }

    public void onHide() {
    }

    public void onHidden() {
    }

    public void onCover() {
    }

    public void onUncover() {
    }
}

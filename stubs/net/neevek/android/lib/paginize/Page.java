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
 * pages call, under the names they call them: a page is a view inside a PageActivity, with hooks
 * for its lifecycle. Building a page inflates its @PageLayout and fills its @ViewInject fields.
 * Hooks: c() when shown, b() once on screen, d() when hidden, e() once gone, f() when another page
 * covers it, g() when uncovered, a(Object) with the data the page on top returned,
 * a(keyCode, event) for keys (true consumes).
 */
public abstract class Page {
    /** The activity the page lives in. */
    public final PageActivity h;
    /** The page's arguments. */
    public Bundle f;
    /** The page's view. */
    public final View i;

    public Page(PageActivity activity) {
        this.h = activity;
        PageLayout layout = getClass().getAnnotation(PageLayout.class);
        String pkg = activity.getPackageName();
        this.i = LayoutInflater.from(activity).inflate(
                activity.getResources().getIdentifier(layout.value(), "layout", pkg), null);
        for (Class<?> type = getClass(); type != Page.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject != null) {
                    field.setAccessible(true);
                    try {
                        field.set(this, i.findViewById(activity.getResources().getIdentifier(inject.value(), "id", pkg)));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    /** The page's arguments, created empty when none were given. */
    public Bundle h() {
        if (f == null) {
            f = new Bundle();
        }
        return f;
    }

    /** Shows the page on top of its activity's stack. */
    public void i() {
        h.push(this);
    }

    public String b(int resId) {
        return h.getString(resId);
    }

    public void a(Object data) {
    }

    public boolean a(int keyCode, KeyEvent event) {
        return false;
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void f() {
    }

    public void g() {
    }
}

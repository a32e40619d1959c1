/*
 * Delegates a property to one shared-preferences key, choosing the typed getter or putter from the
 * runtime type of the default or the new value; other types are stored as strings.
 */
package com.meltavex.owner.helper

import android.content.Context
import com.meltavex.owner.App
import com.meltavex.owner.utils.PrefsUtil
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the app's preferences (PrefsUtil's file) under name, reading default until it
 * is first set.
 */
class Preference<T>(private val name: String, private val default: T) : ReadWriteProperty<Any?, T> {

    /**
     * Opened lazily on first access, so App.instance must be set by then.
     */
    private val prefs by lazy { App.instance.getSharedPreferences(PrefsUtil.NAME, Context.MODE_PRIVATE) }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = when (default) {
        is Int -> prefs.getInt(name, default)
        is Long -> prefs.getLong(name, default)
        is Boolean -> prefs.getBoolean(name, default)
        else -> prefs.getString(name, default?.toString())
    } as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        prefs.edit().apply {
            // Chosen by the new value's type, not the default's; null takes the string branch, and
            // apply() below writes asynchronously.
            when (value) {
                is Int -> putInt(name, value)
                is Long -> putLong(name, value)
                is Boolean -> putBoolean(name, value)
                else -> putString(name, value?.toString())
            }
        }.apply()
    }
}

/*
 * Wraps one private SharedPreferences file with string reads and batched writes. putValue and
 * removeValue stage changes on an editor created on first use and kept across calls; commit writes
 * the staged changes and fetches the preferences again.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import android.text.TextUtils;

public class PrefsStore {

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public String name;
    public Context context;

    public PrefsStore ( final Context context, final String name ) {
        this.prefs = null;
        this.editor = null;
        this.name = name;
        this.context = context;
        this.prefs = context.getSharedPreferences( name, Context.MODE_PRIVATE );
    }

    /**
     * A missing or empty stored value gives an empty string, so callers cannot tell the two apart.
     */
    public final String getValue( final String key ) {
        if ( this.prefs != null ) {
            final String value = this.prefs.getString( key, "" );
            if ( !TextUtils.isEmpty( value ) ) {
                return value;
            }
        }
        return "";
    }

    public final void putValue( final String key, final String value ) {
        // Empty keys and the key "t" are ignored without any effect.
        if ( !TextUtils.isEmpty( key ) && !key.equals( "t" ) ) {
            if ( this.editor == null && this.prefs != null ) {
                this.editor = this.prefs.edit();
            }
            if ( this.editor != null ) {
                this.editor.putString( key, value );
            }
        }
    }

    public final void removeValue( final String key ) {
        if ( !TextUtils.isEmpty( key ) && !key.equals( "t" ) ) {
            if ( this.editor == null && this.prefs != null ) {
                this.editor = this.prefs.edit();
            }
            if ( this.editor != null ) {
                this.editor.remove( key );
            }
        }
    }

    public final boolean commit() {
        // With nothing ever staged this returns true; the editor is kept, so later changes go
        // through the same editor.
        boolean commit = this.editor == null ? true : this.editor.commit();
        // Reload the preferences so later reads see the committed values
        if ( this.prefs != null && this.context != null ) {
            this.prefs = this.context.getSharedPreferences( this.name, Context.MODE_PRIVATE );
        }
        return commit;
    }
}

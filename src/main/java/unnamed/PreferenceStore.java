/*
 * A key-value contract for storing, reading, checking and removing string, int, long, float and
 * boolean preferences. Each getter takes a fallback value. putStringIfAbsent is the only
 * conditional write.
 */
package unnamed;

public interface PreferenceStore
{

    void putString( String key, String value );

    void putInt( String key, int value );

    void putLong( String key, long value );

    void putFloat( String key, float value );

    void putBoolean( String key, boolean value );

    void putStringIfAbsent( String key, String value );

    String getString( String key, String defaultVale );

    int getInt( String key, int defaultValue );

    long getLong( String key, long defaultValue );

    float getFloat( String key, float defaultValue );

    boolean getBoolean( String key, boolean defaultValue );

    boolean contains( String key );

    void remove( String key );
}

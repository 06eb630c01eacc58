// Stand-in for Crashlytics' SettingsProvider (only its type is used).
package settings;

public interface SettingsSource {
}

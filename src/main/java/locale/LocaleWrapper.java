/*
 * Reads the stored language from the app's preference file, sets it as the JVM default locale and
 * returns a new context configured with it; the passed context's own configuration is not changed.
 */
package locale;

import am.itsoft.alias.R;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Builds a context whose resources are in the stored interface language: 0 English, 1 Russian,
 * 2 Armenian.
 */
public final class LocaleWrapper {

    public static Context wrap(Context context) {
        int language = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
                .getInt("set_language_shown", 0);
        // Any stored value other than 1 or 2 gives English.
        Locale locale = new Locale(language == 1 ? "ru" : language == 2 ? "hy" : "en");
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}

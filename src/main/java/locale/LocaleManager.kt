package locale

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

/** The app's own language, through AppCompat's per-app locales (empty = follow the system). */
class LocaleManager private constructor() {
    fun setLocale(context: Context, language: String) =
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language))

    fun reset(context: Context) = AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())

    companion object {
        val instance = LocaleManager()

        fun applyLocale(context: Context, language: String) = instance.setLocale(context, language)
    }
}

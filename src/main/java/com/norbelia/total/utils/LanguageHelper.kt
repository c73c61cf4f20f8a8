/*
 * Builds the language-picker list, re-applies the saved language at startup and records a user's
 * choice. The chosen entry is stored as a serialized AGUILang under "ag_language" through
 * MmkvGsonStore. setLanguage writes it, loadLanguages reads it to mark one entry as selected, and
 * applySavedLanguage reads it to apply a locale through LocaleManager. A separate MMKV string,
 * "default_language", holds a language code that applySavedLanguage writes only while it is empty,
 * and loadLanguages uses it as the locale of the "default" entry.
 */
package com.norbelia.total.utils

import android.app.Application
import android.content.Context
import com.norbelia.total.R
import com.norbelia.total.bean.AGUILang
import com.tencent.mmkv.MMKV
import locale.LocaleManager
import java.util.Locale

object LanguageHelper {

    /**
     * Builds a new list on every call, so selection flags never leak between calls. Every language
     * code in the list is distinct, so after matching and the fallback exactly one entry is
     * selected.
     */
    fun loadLanguages(context: Context): List<AGUILang> {
        val defaultLabel = context.getString(R.string.s1)
        // Falls back to "en" both when the key is missing and when MMKV returns null.
        val currentIsoCode = MMKV.defaultMMKV().getString("default_language", "en") ?: "en"
        // "default" is the sentinel code that setLanguage treats as a reset. Its label comes from
        // a string resource, and its locale is the recorded language code. The true passed here is
        // overwritten by the matching loop below.
        val defaultLang = AGUILang("default", defaultLabel, Locale(currentIsoCode), true)
        // List order is display order. The default entry must stay first, because both fallbacks
        // below use languages.first().
        val languages = arrayListOf(
            defaultLang,
            AGUILang("af", "Afrikaans", Locale("af")),
            AGUILang("sq", "Shqip", Locale("sq")),
            AGUILang("am", "አማርኛ", Locale("am")),
            AGUILang("ar", "العربية", Locale("ar")),
            AGUILang("hy", "Հայերեն", Locale("hy")),
            AGUILang("az", "Azərbaycanca", Locale("az")),
            AGUILang("eu", "Euskara", Locale("eu")),
            AGUILang("be", "Беларуская", Locale("be")),
            AGUILang("bn", "বাংলা", Locale("bn")),
            AGUILang("bs", "Bosanski", Locale("bs")),
            AGUILang("bg", "Български", Locale("bg")),
            AGUILang("ca", "Català", Locale("ca")),
            AGUILang("ceb", "Cebuano", Locale("ceb")),
            AGUILang("ny", "Chichewa", Locale("ny")),
            AGUILang("zh-cn", "中文(简体)", Locale.SIMPLIFIED_CHINESE),
            AGUILang("zh-tw", "中文(繁體)", Locale.TRADITIONAL_CHINESE),
            AGUILang("co", "Corsu", Locale("co")),
            AGUILang("hr", "Hrvatski", Locale("hr")),
            AGUILang("cs", "Čeština", Locale("cs")),
            AGUILang("da", "Dansk", Locale("da")),
            AGUILang("nl", "Nederlands", Locale("nl")),
            AGUILang("en", "English", Locale.ENGLISH),
            AGUILang("eo", "Esperanto", Locale("eo")),
            AGUILang("et", "Eesti", Locale("et")),
            AGUILang("tl", "Filipino", Locale("tl")),
            AGUILang("fi", "Suomi", Locale("fi")),
            AGUILang("fr", "Français", Locale.FRENCH),
            AGUILang("fy", "Frysk", Locale("fy")),
            AGUILang("gl", "Galego", Locale("gl")),
            AGUILang("ka", "ქართული", Locale("ka")),
            AGUILang("de", "Deutsch", Locale.GERMAN),
            AGUILang("el", "Ελληνικά", Locale("el")),
            AGUILang("gu", "ગુજરાતી", Locale("gu")),
            AGUILang("ht", "Kreyòl ayisyen", Locale("ht")),
            AGUILang("ha", "Hausa", Locale("ha")),
            AGUILang("haw", "ʻŌlelo Hawaiʻi", Locale("haw")),
            AGUILang("iw", "עברית", Locale("iw")),
            AGUILang("he", "עברית", Locale("he")),
            AGUILang("hi", "हिन्दी", Locale("hi")),
            AGUILang("hmn", "Hmong", Locale("hmn")),
            AGUILang("hu", "Magyar", Locale("hu")),
            AGUILang("is", "Íslenska", Locale("is")),
            AGUILang("ig", "Igbo", Locale("ig")),
            AGUILang("id", "Indonesia", Locale("id")),
            AGUILang("ga", "Gaeilge", Locale("ga")),
            AGUILang("it", "Italiano", Locale.ITALIAN),
            AGUILang("ja", "日本語", Locale.JAPANESE),
            AGUILang("jw", "Javanese", Locale("jw")),
            AGUILang("kn", "ಕನ್ನಡ", Locale("kn")),
            AGUILang("kk", "Қазақ тілі", Locale("kk")),
            AGUILang("km", "ខ្មែរ", Locale("km")),
            AGUILang("ko", "한국어", Locale.KOREAN),
            AGUILang("ku", "Kurdî", Locale("ku")),
            AGUILang("ky", "Кыргызча", Locale("ky")),
            AGUILang("lo", "ລາວ", Locale("lo")),
            AGUILang("la", "Latine", Locale("la")),
            AGUILang("lv", "Latviešu", Locale("lv")),
            AGUILang("lt", "Lietuvių", Locale("lt")),
            AGUILang("lb", "Lëtzebuergesch", Locale("lb")),
            AGUILang("mk", "Македонски", Locale("mk")),
            AGUILang("mg", "Malagasy", Locale("mg")),
            AGUILang("ms", "Melayu", Locale("ms")),
            AGUILang("ml", "മലയാളം", Locale("ml")),
            AGUILang("mt", "Malti", Locale("mt")),
            AGUILang("mi", "Māori", Locale("mi")),
            AGUILang("mr", "मराठी", Locale("mr")),
            AGUILang("mn", "Монгол", Locale("mn")),
            AGUILang("my", "ဗမာ", Locale("my")),
            AGUILang("ne", "नेपाली", Locale("ne")),
            AGUILang("no", "Norsk", Locale("no")),
            AGUILang("or", "\u0b13\u0b21\u0b3c\u0b3f\u0b06", Locale("or")),
            AGUILang("ps", "پښتو", Locale("ps")),
            AGUILang("fa", "فارسی", Locale("fa")),
            AGUILang("pl", "Polski", Locale("pl")),
            AGUILang("pt", "Português", Locale("pt")),
            AGUILang("pa", "ਪੰਜਾਬੀ", Locale("pa")),
            AGUILang("ro", "Română", Locale("ro")),
            AGUILang("ru", "Русский", Locale("ru")),
            AGUILang("sm", "Samoan", Locale("sm")),
            AGUILang("gd", "Gàidhlig", Locale("gd")),
            AGUILang("sr", "Српски", Locale("sr")),
            AGUILang("st", "Sesotho", Locale("st")),
            AGUILang("sn", "Shona", Locale("sn")),
            AGUILang("sd", "سنڌي", Locale("sd")),
            AGUILang("si", "සිංහල", Locale("si")),
            AGUILang("sk", "Slovenčina", Locale("sk")),
            AGUILang("sl", "Slovenščina", Locale("sl")),
            AGUILang("so", "Soomaali", Locale("so")),
            AGUILang("es", "Español", Locale("es")),
            AGUILang("su", "Sunda", Locale("su")),
            AGUILang("sw", "Kiswahili", Locale("sw")),
            AGUILang("sv", "Svenska", Locale("sv")),
            AGUILang("tg", "Тоҷикӣ", Locale("tg")),
            AGUILang("ta", "தமிழ்", Locale("ta")),
            AGUILang("te", "తెలుగు", Locale("te")),
            AGUILang("th", "ไทย", Locale("th")),
            AGUILang("tr", "Türkçe", Locale("tr")),
            AGUILang("uk", "Українська", Locale("uk")),
            AGUILang("ur", "اردو", Locale("ur")),
            AGUILang("ug", "Uyghur", Locale("ug")),
            AGUILang("uz", "O'zbek", Locale("uz")),
            AGUILang("vi", "Tiếng Việt", Locale("vi")),
            AGUILang("cy", "Cymraeg", Locale("cy")),
            AGUILang("xh", "isiXhosa", Locale("xh")),
            AGUILang("yi", "\u05d9\u05d9\u05b4\u05d3\u05d9\u05e9", Locale("yi")),
            AGUILang("yo", "Yorùbá", Locale("yo")),
            AGUILang("zu", "Zulu", Locale("zu"))
        )
        // When nothing is saved, the default entry counts as the current language and ends up
        // selected.
        val currentLang =
            MmkvGsonStore.getObject("ag_language", AGUILang::class.java) ?: languages.first()
        // Matches on langIsoCode, not on locale. For example, a saved "zh-tw" entry selects only
        // the Traditional Chinese row, even though "zh-cn" shares the "zh" language.
        languages.forEach { it.isSelect = it.langIsoCode == currentLang.langIsoCode }
        // Fall back to the first entry when the stored language is not in the list
        if (languages.none { it.isSelect }) {
            languages.first().isSelect = true
        }
        return languages
    }

    /**
     * Meant for startup with the Application context. When nothing is saved, it applies the
     * device's default locale instead.
     */
    fun applySavedLanguage(context: Application) {
        val lang = MmkvGsonStore.getObject("ag_language", AGUILang::class.java)?.locale
            ?: Locale.getDefault()
        // The recorded default keeps only the language part; the applied locale keeps its region.
        val isoCode = lang.language
        // Example: a saved Locale.TRADITIONAL_CHINESE records "zh" here, while "zh-TW" is applied
        // below.
        val mmkv = MMKV.defaultMMKV()
        // Writes only while the value is still empty, so the first recorded code persists and
        // later calls never overwrite it. getString returns "" for a missing key, so a fresh
        // install takes this branch.
        if (mmkv.getString("default_language", "")?.isEmpty() == true) {
            mmkv.encode("default_language", isoCode)
        }
        // toLanguageTag produces a BCP 47 tag that keeps the region. For example,
        // Locale.SIMPLIFIED_CHINESE becomes "zh-CN" and Locale.ENGLISH becomes "en".
        LocaleManager.applyLocale(context, lang.toLanguageTag())
    }

    /**
     * Applies the choice first and then persists the whole AGUILang object, so loadLanguages can
     * reselect it by code and applySavedLanguage can re-apply its locale.
     */
    fun setLanguage(context: Context, lang: AGUILang) {
        // The default entry asks LocaleManager to reset instead of forcing a tag. It is still
        // saved below with its locale, so on the next startup applySavedLanguage applies that
        // stored locale.
        if (lang.langIsoCode == "default") {
            LocaleManager.instance.reset(context)
        } else {
            LocaleManager.instance.setLocale(context, lang.locale.toLanguageTag())
        }
        // The saved object includes the isSelect flag and label as they are at call time.
        // loadLanguages does not rely on them, because it matches only on langIsoCode.
        MmkvGsonStore.putObject("ag_language", lang)
    }
}

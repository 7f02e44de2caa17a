/*
 * Holds a fixed list of countries with their display names, dial codes and flag emoji, with
 * Pakistan also kept as its own constant and placed first in the list.
 */
package app.core

/**
 * Represents a country with its ISO 3166-1 alpha-2 code and
 * international dialling code (without the leading +).
 */
data class CountryDialCode(
    val iso2: String,       // e.g. "PK"
    val name: String,       // e.g. "Pakistan"
    val dialCode: String,   // e.g. "92"
    val flagEmoji: String   // e.g. "🇵🇰"
) {
    companion object {
        /**
         * Kept as a named constant so callers can refer to it directly; ALL reuses this same
         * instance rather than a second equal one.
         */
        val PAKISTAN    = CountryDialCode("PK", "Pakistan",              "92",  "🇵🇰")

        /**
         * Order is fixed with Pakistan first. Dial codes are not unique, since the United States
         * and Canada both use "1", so a lookup by dial code alone can match more than one entry,
         * while every iso2 value here is distinct.
         */
        val ALL = listOf(
            PAKISTAN,
            CountryDialCode("AE", "United Arab Emirates",  "971", "🇦🇪"),
            CountryDialCode("SA", "Saudi Arabia",          "966", "🇸🇦"),
            CountryDialCode("IN", "India",                 "91",  "🇮🇳"),
            CountryDialCode("BD", "Bangladesh",            "880", "🇧🇩"),
            CountryDialCode("GB", "United Kingdom",        "44",  "🇬🇧"),
            CountryDialCode("US", "United States",         "1",   "🇺🇸"),
            CountryDialCode("CA", "Canada",                "1",   "🇨🇦"),
            CountryDialCode("CN", "China",                 "86",  "🇨🇳"),
            CountryDialCode("MY", "Malaysia",              "60",  "🇲🇾"),
            CountryDialCode("SG", "Singapore",             "65",  "🇸🇬"),
            CountryDialCode("TR", "Turkey",                "90",  "🇹🇷"),
            CountryDialCode("QA", "Qatar",                 "974", "🇶🇦"),
            CountryDialCode("KW", "Kuwait",                "965", "🇰🇼"),
            CountryDialCode("OM", "Oman",                  "968", "🇴🇲"),
            CountryDialCode("BH", "Bahrain",               "973", "🇧🇭"),
            CountryDialCode("EG", "Egypt",                 "20",  "🇪🇬"),
            CountryDialCode("DE", "Germany",               "49",  "🇩🇪"),
            CountryDialCode("FR", "France",                "33",  "🇫🇷"),
            CountryDialCode("AU", "Australia",             "61",  "🇦🇺")
        )
    }
}

package language

/** The languages the app offers in its language dialog. */
enum class LanguageCode {
    PT,
    ES,
    EN,
    DE,
    FR,
    IT,
}

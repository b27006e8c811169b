package common;

/** The app's local state the web pages read: the language the app shows. */
public final class LocalData {
    private static final LocalData INSTANCE = new LocalData();

    private LocalData() {
    }

    public static LocalData getInstance() {
        return INSTANCE;
    }

    /** The app's language, from the app locale. */
    public Language getCurrentLanguage() {
        return new Language(new AppController().getAppLocale());
    }

    public static final class Language {
        private final String langKey;

        public Language(String langKey) {
            this.langKey = langKey;
        }

        public String getLangKey() {
            return langKey;
        }
    }
}

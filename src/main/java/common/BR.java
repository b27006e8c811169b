package common;

/** The app's binding-variable ids (com.app.dream11.BR), under this package's name. */
public class BR extends com.app.dream11.BR {
}

package app;

public final class Contracts {
    public static final ResultContract startForResult = new StartForResultContract();
    public static final ResultContract requestPermission = new RequestPermissionContract();
}

/*
 * Single shared holder whose latestVersionCode RemoteConfigListener fills from the server answer;
 * it starts at 0.
 */
package ads;

/** Values from the remote config that the screens read. */
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();
    public int latestVersionCode;

    public static AppConfig getInstance() {
        return INSTANCE;
    }
}

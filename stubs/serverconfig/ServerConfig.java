// Stand-in for the AppLog tracker SDK (not served): where the tracker would report.
package serverconfig;

public class ServerConfig {
    public static final ServerConfig DEFAULT = new ServerConfig();
}

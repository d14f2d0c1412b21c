// Stand-in for the shop's servers, not the real ones (README: stubs/server).
package shopserver;

import java.net.URI;
import java.nio.charset.StandardCharsets;

import static shopserver.ShopState.str;

/** App update: the package at the path of the version reply's downloadUrl, on the store host. */
class AppRoutes {
    static void install(ShopServer s) {
        s.on("GET", "store", URI.create(str(s.state.config(), "downloadUrl")).getPath(), r ->
                ("package " + str(s.state.config(), "versionName") + " (" + str(s.state.config(), "version") + ")").getBytes(StandardCharsets.UTF_8));
    }
}

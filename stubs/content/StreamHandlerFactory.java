// Stand-in for the 3D model engine's URL handler factory (engine not served): it adds no protocol, so
// the platform's handlers serve every URL.
package content;

import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

public class StreamHandlerFactory implements URLStreamHandlerFactory {
    @Override
    public URLStreamHandler createURLStreamHandler(String protocol) {
        return null;
    }
}

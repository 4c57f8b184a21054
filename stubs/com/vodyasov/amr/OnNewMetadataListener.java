// Stand-in for the amr library's OnNewMetadataListener: a stream's ICY headers and titles.
package com.vodyasov.amr;

import java.util.List;

public interface OnNewMetadataListener {
    // Header lists in this order: icy-name, icy-description, icy-br, icy-genre, icy-url.
    void onNewHeaders(String stringUri, List<String> name, List<String> desc, List<String> br, List<String> genre, List<String> info);

    void onNewStreamTitle(String stringUri, String streamTitle);
}

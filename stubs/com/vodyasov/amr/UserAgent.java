// Stand-in for the amr library's UserAgent: the User-Agent header sent with a stream request.
package com.vodyasov.amr;

public enum UserAgent {
    WINDOWS_MEDIA_PLAYER("Windows-Media-Player/12.0.7601.17514");

    private final String header;

    UserAgent(String header) {
        this.header = header;
    }

    public String getHeader() {
        return header;
    }
}

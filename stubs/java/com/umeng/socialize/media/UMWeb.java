// Stand-in for the Umeng share SDK's web page media (not served by any registry): the link with its
// title, which ShareAction reads; the system share sheet shows no thumb or description.
package com.umeng.socialize.media;

public class UMWeb {
    private final String url;
    private String title;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}

/*
 * Holds the "uri" entry that BigImageManager reads from the source prop.
 */
package com.melmedor.react.module.bigimage;

public class ImageSource {

    private String uri;

    public String getUri() {
        return uri;
    }
}

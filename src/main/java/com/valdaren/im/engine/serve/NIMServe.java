/*
 * Base interface for the services; getInstance exposes the implementing object.
 */
package com.valdaren.im.engine.serve;

public interface NIMServe {
    public NIMServe getInstance();
}

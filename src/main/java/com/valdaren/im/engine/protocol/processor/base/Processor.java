/*
 * Base for converters that turn one Parameter into one Result, capturing the current uid at
 * construction.
 */
package com.valdaren.im.engine.protocol.processor.base;

import com.valdaren.im.NIMClient;

public abstract class Processor<Parameter, Result> {

    protected String mUid = "";

    public Processor() {
        this.mUid = NIMClient.getUid();
    }

    public abstract Result process(Parameter parameter);

}

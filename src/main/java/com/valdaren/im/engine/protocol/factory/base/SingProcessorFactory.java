/*
 * Contract for converting a parameter selected by a key, with no processor map.
 */
package com.valdaren.im.engine.protocol.factory.base;

public abstract class SingProcessorFactory<K, Parameter, Result> {

	public abstract Result proceess(K k, Parameter p);

}

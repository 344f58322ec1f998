/*
 * Base for factories that dispatch to Processors looked up by key; subclasses register them once,
 * at construction.
 */
package com.valdaren.im.engine.protocol.factory.base;

import com.valdaren.im.engine.protocol.processor.base.Processor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ProcessorFactory<K, Parameter, Result> {

	protected Map<K, Processor<Parameter, Result>> mProcessorMap = new HashMap<>();

	public ProcessorFactory() {
		// Called from this constructor, before subclass field initializers run, so implementations
		// should use only the passed map.
		initProcessorMap(mProcessorMap);
	}

	public abstract Result proceess(Parameter pt);

	public abstract List<Result> proceess(List<Parameter> pts);

	protected Processor<Parameter, Result> getProcessor(K k) {
		return mProcessorMap.get(k);
	}

	protected abstract void initProcessorMap(Map<K, Processor<Parameter, Result>> map);

}

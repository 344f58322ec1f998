/*
 * Keeps the same range and label-count fields as Config and adds nothing of its own.
 */
package com.melmedor.react.module.chart;

public class YConfig extends Config {
}

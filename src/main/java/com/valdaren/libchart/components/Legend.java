package com.valdaren.libchart.components;

/** The chart's legend (not drawn while disabled). */
public class Legend extends ComponentBase {
}

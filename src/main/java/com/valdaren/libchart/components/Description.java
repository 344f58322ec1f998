package com.valdaren.libchart.components;

/** The chart's description text (not drawn while disabled). */
public class Description extends ComponentBase {
}

package com.valdaren.module_ui.widget.newbie_guide.model;

/** A layout shown next to a highlight: on its gravity side (TOP, BOTTOM, LEFT, RIGHT), padding away. */
public class RelativeGuide {
    public final int layout;
    public final int gravity;
    public final int padding;

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }
}

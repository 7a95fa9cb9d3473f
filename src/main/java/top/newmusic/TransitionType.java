/*
 * Enum of twelve named transition styles, from Standard to Accordion.
 */
package top.newmusic;

public enum TransitionType{
    Standard, Tablet, CubeIn, CubeOut, FlipVertical, FlipHorizontal, Stack, ZoomIn, ZoomOut, RotateUp, RotateDown, Accordion;

    TransitionType() {

    }

}

/*
 * Enum of three swipe states: idle, going left and going right.
 */
package top.newmusic;

enum SwipeState {
    IDLE, GOING_LEFT, GOING_RIGHT;

    private SwipeState() {
    }
}

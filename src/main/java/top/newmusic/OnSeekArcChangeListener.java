/*
 * Callbacks for a SeekArc: when tracking starts, on each progress change with its user flag, and
 * when tracking ends.
 */
package top.newmusic;

public interface OnSeekArcChangeListener {

    void onStartTracking(SeekArc seekArc);

    void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser);

    void onStopTracking(SeekArc seekArc);

}

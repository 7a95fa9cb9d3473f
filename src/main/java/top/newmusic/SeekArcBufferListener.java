package top.newmusic;

/**
 * The same three callbacks as OnSeekArcChangeListener, but for a SeekArcBuffer.
 */
public interface SeekArcBufferListener {

    void onStartTracking(SeekArcBuffer seekArc);

    void onProgressChanged(SeekArcBuffer seekArc, int progress, boolean fromUser);

    void onStopTracking(SeekArcBuffer seekArc);

}

/*
 * Exposes a CircularProgress's current sweep angle as an android.util.Property for animators. get
 * and set cast their Object arguments to CircularProgress and Float and delegate to the typed
 * helpers, so a non-Float value throws ClassCastException.
 */
package top.newmusic;

import android.util.Property;

class CircularSweepAngleProperty extends Property
{

	final CircularProgress progress;
    CircularSweepAngleProperty(CircularProgress circularprogress, Class valueType, String name)
    {
        super(valueType, name);
        progress = circularprogress;
    }

	public Float getSweepAngle(CircularProgress progress)
    {
        return Float.valueOf(progress.getCurrentSweepAngle());
    }

    public void setSweepAngle(CircularProgress progress, Float angle)
    {
        progress.setCurrentSweepAngle(angle.floatValue());
    }
	
    public Object get(Object obj)
    {
        return getSweepAngle((CircularProgress)obj);
    }

    public void set(Object obj, Object obj1)
    {
        setSweepAngle((CircularProgress)obj, (Float)obj1);
    }
}

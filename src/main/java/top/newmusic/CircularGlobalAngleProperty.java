/*
 * Exposes a CircularProgress's current global angle as an android.util.Property so an animator can
 * read and write it as a Float. get and set cast their Object arguments and pass them to the typed
 * helpers, acting on the object passed in rather than the stored progress field.
 */
package top.newmusic;

import android.util.Property;

class CircularGlobalAngleProperty extends Property
{
	
	final CircularProgress progress;	

    CircularGlobalAngleProperty(CircularProgress circularprogress, Class valueType, String name)
    {
        super(valueType, name);
        progress = circularprogress;
    }
	
	public Float getGlobalAngle(CircularProgress progress)
    {
        return Float.valueOf(progress.getCurrentGlobalAngle());
    }

    public void setGlobalAngle(CircularProgress progress, Float angle)
    {
        progress.setCurrentGlobalAngle(angle.floatValue());
    }

    @Override
    public Object get(Object obj)
    {
        return getGlobalAngle((CircularProgress)obj);
    }

    @Override
    public void set(Object obj, Object obj1)
    {
        setGlobalAngle((CircularProgress)obj, (Float)obj1);
    }
}

package app.pigeon;

import android.content.res.Resources;

/**
 * Abstract Resources base whose constructor passes null to the superclass.
 */
public abstract class BaseResources extends Resources {
    /**
     * Set in the static block, so callers read it at run time.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected BaseResources() {
        super(null);
    }
}

/*
 * Checks that BaseResources can be subclassed from a test with getString overridden, and that
 * DEFAULT_VALUE is 0, so the override's "id" + (7 + 0) yields "id7".
 */
package app.pigeon;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseResourcesTest {

    static class CallerResources extends BaseResources {
        @Override
        public String getString(int id) {
            return "id" + (id + DEFAULT_VALUE);
        }
    }

    @Test
    public void callerSubclassIsCreatedAndUsed() {
        BaseResources resources = new CallerResources();
        assertEquals("id7", resources.getString(7));
        assertEquals(0, BaseResources.DEFAULT_VALUE);
    }
}

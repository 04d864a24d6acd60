/*
 * Checks that SharPrefManager's ten settings start at their defaults, persist to a new instance on
 * the same application, and return to the defaults after clearAll.
 */
package com.zaldetec.germanamharicdict.Database;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharPrefManagerTest {

    /**
     * Joins every getter with single spaces in a fixed order, so all ten values compare as one
     * string.
     */
    private static String describe(SharPrefManager p) {
        return p.getVersion() + " " + p.getFragment() + " " + p.getDictionary() + " " + p.getYesNoPic() + " "
                + p.getMemory() + " " + p.getCounter() + " " + p.getCatagory() + " " + p.getCatagoryTwo() + " "
                + p.getTf() + " " + p.getNightMode();
    }

    @Test
    public void settingsSurviveARestartAndClearAllRestoresDefaults() {
        SharPrefManager prefManager = new SharPrefManager(RuntimeEnvironment.getApplication());
        String defaults = "1 true true false 1 0 i ____ false true";
        assertEquals(defaults, describe(prefManager));

        prefManager.setVersion(3);
        prefManager.setFragment(false);
        prefManager.setDictionary(false);
        prefManager.setYesNoPic(true);
        prefManager.setMemory(7);
        prefManager.setCounter(12);
        prefManager.setCatagory("verbs");
        prefManager.setCatagoryTwo("food");
        prefManager.setTf(true);
        prefManager.setNightMode(false);
        // A new instance on the same application context reads back all ten values just set.
        SharPrefManager restarted = new SharPrefManager(RuntimeEnvironment.getApplication());
        assertEquals("3 false false true 7 12 verbs food true false", describe(restarted));

        // clearAll removes the stored values, so a fresh instance sees the defaults again.
        restarted.clearAll();
        assertEquals(defaults, describe(new SharPrefManager(RuntimeEnvironment.getApplication())));
    }
}

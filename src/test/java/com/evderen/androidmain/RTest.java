/*
 * Checks the app's generated resource table against the support library's. ids flattens each
 * nested kind class of a table into "kind.field" keys mapped to their static values. One test
 * requires that both tables hold the same 1485 entries, and the other that no two entries share a
 * value.
 */
package com.evderen.androidmain;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Test;

public class RTest {
    private static Map<String, Object> ids(Class<?> table) throws IllegalAccessException {
        Map<String, Object> ids = new TreeMap<>();
        for (Class<?> kind : table.getClasses())
            for (Field field : kind.getFields())
                ids.put(kind.getSimpleName() + "." + field.getName(), field.get(null));
        return ids;
    }

    @Test
    public void bothTablesGiveEachResourceTheSameId() throws IllegalAccessException {
        Map<String, Object> app = ids(R.class);
        assertEquals(1485, app.size());
        assertEquals(app, ids(android.support.v4.R.class));
    }

    @Test
    public void noTwoResourcesShareAnId() throws IllegalAccessException {
        Map<String, Object> app = ids(R.class);
        assertEquals(app.size(), new HashSet<>(app.values()).size());
    }
}

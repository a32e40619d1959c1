/*
 * Checks the DAO from the app's database singleton against Robolectric's application. A first pair
 * of keys is inserted, the table is cleared, and a second pair is inserted and read back. The
 * table is then cleared again, so the test ends with it empty.
 */
package com.meltavex.owner.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meltavex.owner.App;
import com.meltavex.owner.bean.KeyInfoBean;
import com.meltavex.owner.db.dao.RoomDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The door keys the home tab keeps for offline use: replaced as a whole, read back in the order they came. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    /**
     * Sets only the id, the lock name and the checked flag, so the read-back checks cover exactly
     * the fields set here, including the flag's round trip.
     */
    private static KeyInfoBean key(String keyId, String lock) {
        KeyInfoBean key = new KeyInfoBean();
        key.keyid = keyId;
        key.lock_name = lock;
        key.setChecked(true);
        return key;
    }

    @Test
    public void theKeysAreReplacedAndReadBackInOrder() {
        RoomDao dao = AppDatabase.getInstance(App.instance).roomDao();
        // The first pair exists only to be wiped, so finding K3 at index 0 afterwards shows that
        // cleanKeyList left no earlier rows behind.
        dao.insertAll(Arrays.asList(key("K1", "1号楼单元门"), key("K2", "小区东门")));
        dao.cleanKeyList();
        dao.insertAll(Arrays.asList(key("K3", "小区东门"), key("K4", "地库入口")));

        List<KeyInfoBean> keys = dao.getAllKey();
        assertEquals(2, keys.size());
        assertEquals("K3", keys.get(0).keyid);
        assertEquals("地库入口", keys.get(1).lock_name);
        assertTrue(keys.get(1).isChecked());
        // Clearing again shows that cleanKeyList empties a table that holds rows, not only one
        // that is already empty.
        dao.cleanKeyList();
        assertTrue(dao.getAllKey().isEmpty());
    }
}

/*
 * Checks DbHelper, the SDK's resource database, under Robolectric. The second constructor argument
 * is a database version: reopening with another version (220, then 221) must leave earlier rows
 * unreadable, while reopening with the same version keeps them. Tables are reached through
 * getEventTable and getDataTable and keyed by an id and a group name. One test also round-trips an
 * ArResource and its author through Java serialization.
 */
package com.netease.insightar.core.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.netease.insightar.core.database.table.CommonAlgoTable;
import com.netease.insightar.core.model.UserInfo;
import com.netease.insightar.core.model.remote.ArResource;
import com.netease.insightar.core.model.remote.CommonAlgoData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** The SDK's resource database across SDK versions. */
@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    @Test
    public void aVersionChangeDropsTheTables() {
        ArResource event = new ArResource();
        event.setPid(1024);
        event.setName("poster");
        event.setModelDescription("a poster that comes alive");

        // The first helper is closed before the second opens the same database with version 221.
        DbHelper first = new DbHelper(RuntimeEnvironment.getApplication(), 220);
        first.getEventTable().save(event, "group");
        ArResource stored = (ArResource) first.getEventTable().getItem("1024", "group");
        assertEquals("a poster that comes alive", stored.getModelDescription());
        first.closeDatabase();

        DbHelper upgraded = new DbHelper(RuntimeEnvironment.getApplication(), 221);
        assertNull(upgraded.getEventTable().getItem("1024", "group"));
    }

    @Test
    public void aGroupSavedIntoAfterAnotherWasListedIsReadWhole() {
        DbHelper first = new DbHelper(RuntimeEnvironment.getApplication(), 220);
        first.getDataTable().save(algo(1), "app-a");
        first.getDataTable().save(algo(2), "app-b");
        first.closeDatabase();

        // A fresh helper on the same version must still see the rows saved earlier. Listing
        // "app-a" first, then saving into "app-b", must leave "app-b" returning both its rows, 2
        // in all.
        CommonAlgoTable table = new DbHelper(RuntimeEnvironment.getApplication(), 220).getDataTable();
        assertEquals(1, table.getGroup("app-a").size());
        table.save(algo(3), "app-b");
        assertEquals(2, table.getGroup("app-b").size());
    }

    @Test
    public void aResourceWithItsAuthorSerializes() throws Exception {
        ArResource event = new ArResource();
        UserInfo author = new UserInfo();
        author.setName("studio");
        event.setAuthorInfo(author);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // This write only works if ArResource and its UserInfo author are both Serializable;
        // otherwise ObjectOutputStream throws NotSerializableException.
        new ObjectOutputStream(bytes).writeObject(event);
        ArResource copy = (ArResource) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("studio", copy.getAuthorInfo().getName());
    }

    /**
     * Builds a CommonAlgoData whose name is derived from its id, for example "algo 3" for id 3.
     */
    private static CommonAlgoData algo(int id) {
        CommonAlgoData algo = new CommonAlgoData();
        algo.setId(id);
        algo.setName("algo " + id);
        return algo;
    }
}

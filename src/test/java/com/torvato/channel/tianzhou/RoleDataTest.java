/*
 * Checks that mRoleEnterGame copies the role's fields into the SdkConfig singleton and reports
 * them to EventServer as a role event. It also checks that an upgrade whose level is not a number
 * stores "0". The upload does not finish within the hook call, so each step waits in awaitRole
 * until the newest event carries the expected role id before config is read.
 */
package com.torvato.channel.tianzhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torvato.sdk.m.model.constant.MsdkConstant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import weltatra.superniu.android.sdk.config.SdkConfig;
import weltatra.superniu.android.sdk.server.EventServer;

@RunWith(RobolectricTestRunner.class)
public class RoleDataTest {

    @After
    public void tearDown() {
        Game.reset();
    }

    /**
     * Only the id and level vary between calls; the name and both server fields stay fixed.
     */
    private static HashMap<String, String> role(String id, String level) {
        HashMap<String, String> role = new HashMap<>();
        role.put(MsdkConstant.SUBMIT_ROLE_ID, id);
        role.put(MsdkConstant.SUBMIT_ROLE_NAME, "Hero");
        role.put(MsdkConstant.SUBMIT_ROLE_LEVEL, level);
        role.put(MsdkConstant.SUBMIT_SERVER_ID, "s1");
        role.put(MsdkConstant.SUBMIT_SERVER_NAME, "Server One");
        return role;
    }

    private static void awaitRole(final String id) throws Exception {
        Game.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The role report is the upload's last step, after every field is stored.
                List<String> events = EventServer.events();
                // EventServer's list is static and only grows across tests, so the wait keys on
                // the id in the newest event rather than on a count. The closing quote keeps "r-1"
                // from also matching "r-10".
                return !events.isEmpty() && events.get(events.size() - 1).contains("\"roleId\":\"" + id + "\"");
            }
        });
    }

    @Test
    public void enterGameStoresAndReportsRole() throws Exception {
        Game game = new Game().init();
        game.sdk.mRoleEnterGame(role("r-1", "12"));
        awaitRole("r-1");

        SdkConfig config = SdkConfig.getInstance();
        assertEquals("Hero", config.getRoleName());
        assertEquals("12", config.getRoleLevel());
        assertEquals("s1", config.getServerId());
        assertEquals("Server One", config.getServerName());
        List<String> events = EventServer.events();
        String report = events.get(events.size() - 1);
        // The report string is passed as the failure message, so a miss prints the whole event.
        assertTrue(report, report.contains("\"event\":\"role\"") && report.contains("\"roleId\":\"r-1\"")
                && report.contains("\"roleLevel\":\"12\"") && report.contains("\"serverName\":\"Server One\""));

        game.sdk.mRoleUpgrade(role("r-2", "high"));
        awaitRole("r-2");
        // "high" is not a number, and the stored level comes out as "0".
        assertEquals("0", config.getRoleLevel());
    }
}

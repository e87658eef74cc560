/*
 * Parses two sample backend replies with Gson and checks that the short JSON keys land in
 * TokenResp's message and nested token fields, and in Maze's endpoint addresses.
 */
package com.zalmedor.greennet.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import org.junit.Test;

/** The backend's JSON names map onto the models that the token and maze jobs read. */
public class JsonModelTest {
    @Test
    public void readsTheBackendNames() {
        Gson gson = new Gson();
        TokenResp resp = gson.fromJson(
                "{\"m\":\"ok\",\"d\":{\"token\":\"abc\",\"tokenObject\":{\"id\":7,\"expire\":\"2027-01-02 10:00:00\"}}}",
                TokenResp.class);
        assertEquals("ok", resp.getMessage());
        assertEquals("abc", resp.getTokenContainer().getToken());
        assertEquals(7, resp.getTokenContainer().getTokenObject().getId());
        // The "expire" value comes back as the same text, not parsed into a date.
        assertEquals("2027-01-02 10:00:00", resp.getTokenContainer().getTokenObject().getExpireDate());
        Maze maze = gson.fromJson(
                "{\"endpoints\":[{\"serviceName\":\"api\",\"addresses\":[{\"address\":\"h1\",\"code\":\"c1\"}]}]}", Maze.class);
        // Each list in the sample holds one entry, so index 0 is the only element checked.
        Endpoint endpoint = (Endpoint) maze.getEndpoints().get(0);
        assertEquals("h1", ((Address) endpoint.getAddresses().get(0)).getAddress());
    }
}

/*
 * Gson shape of the resources reply: standards, each an id and name.
 */
package com.rallavex.engageapp.shawn.NewFeatures.SignUp.Data;

import java.util.List;

public class ResourcesItem {
    public List<Resource> standard;

    public static class Resource {
        public int resource_id;
        public String resource_name;
    }
}

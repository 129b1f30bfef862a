/*
 * Outer object Gson fills from the resources reply.
 */
package com.rallavex.engageapp.shawn.NewFeatures.SignUp.Data;

public class ResourcesPkt {
    public ResourcesItem resources;
}

/*
 * Stand-in for the AdMob SDK (not served by the registries here): an ad request that carries
 * nothing. Only the members that Methods calls.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

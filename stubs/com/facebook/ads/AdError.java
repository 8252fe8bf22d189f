// Stand-in for Audience Network.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();
}

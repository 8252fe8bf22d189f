// Stand-in for Audience Network: loads answer "no fill".
package com.facebook.ads;

public interface Ad {}

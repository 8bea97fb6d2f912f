// Stand-in for the Facebook Audience Network SDK: no network, never an ad ready.
package com.facebook.ads;

public interface Ad {
}

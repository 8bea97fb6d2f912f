// Stand-in for the StartApp SDK: no network, never an ad ready.
package com.startapp.android.publish.adsCommon;

public abstract class Ad {
}

/*
 * Empty package-private class with only a no-argument constructor.
 */
package com.solnevel.videocall.views.others;

class OthersMarker {
    OthersMarker() {
    }
}

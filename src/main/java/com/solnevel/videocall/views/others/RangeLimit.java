package com.solnevel.videocall.views.others;

/**
 * Names which end of a range a limit applies to.
 */
enum RangeLimit {
	/**
	 * Min range limit
	 */
	MIN,
	/**
	 * Max range limit
	 */
	MAX;
}

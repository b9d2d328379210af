package com.elnovik.utilities;

public class ImageLoader {
	/**
	 * Below this much heap the app loads images smaller.
	 */
	private static final long LARGE_IMAGES_MIN_HEAP = 64L * 1024 * 1024;

	/**
	 * Whether the heap the device allows the app is large enough for full size images.
	 */
	public static boolean canDisplayLargeImages() {
		return Runtime.getRuntime().maxMemory() >= LARGE_IMAGES_MIN_HEAP;
	}
}

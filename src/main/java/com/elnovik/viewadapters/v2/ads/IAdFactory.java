package com.elnovik.viewadapters.v2.ads;

/**
 * A pool of preloaded native ads of one kind.
 */
public interface IAdFactory<T> {

	boolean hasAds();

	/**
	 * Starts loading ads into the pool.
	 */
	void loadAds();

	/**
	 * Takes the next usable ad out of the pool, or returns null.
	 */
	T getAd();

	/**
	 * Puts an ad that was taken but not shown back into the pool.
	 */
	void restoreAd(T ad);
}

/*
 * Tests the pool FlurryAdFactory keeps of ads fetched through FlurryAdNative. Here FlurryAdNative
 * fills each fetch of a placement id from the assets placed for it and posts its callbacks to the
 * main looper. Each test uses its own placement id, which keeps its placed assets apart from the
 * other tests' assets.
 */
package com.elnovik.viewadapters.v2.ads;

import android.content.Context;
import android.os.Looper;

import com.flurry.android.ads.FlurryAdNative;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FlurryAdFactoryTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Both loadAds calls come before a single looper run, because the posted fetches only answer
	 * once runMainLooper drains the main looper.
	 */
	private FlurryAdFactory loadedFactory(String placementId) {
		FlurryAdNative.place(placementId, AdHost.assets("headline", placementId));
		FlurryAdFactory factory = FlurryAdFactory.getInstance(context, placementId);
		factory.loadAds();
		factory.loadAds();
		AdHost.runMainLooper();
		return factory;
	}

	/**
	 * After two loadAds calls the pool must hold exactly four ads. The restored first ad comes
	 * back only after the three others, which shows restoreAd puts it at the end, and after that
	 * the pool is empty.
	 */
	@Test
	public void poolTopsUpToTheLoadCountAndRestoresToTheEnd() {
		FlurryAdFactory factory = loadedFactory("pool-job");

		FlurryAdNative first = factory.getAd();
		factory.restoreAd(first);
		for (int i = 0; i < 3; i++) {
			FlurryAdNative ad = factory.getAd();
			assertNotNull(ad);
			assertNotSame(first, ad);
		}
		assertSame(first, factory.getAd());
		assertFalse(factory.hasAds());
	}

	/**
	 * Advancing the main looper's clock by EXPIRY_MS makes every fetched ad expired in
	 * FlurryAdNative.isExpired. getAd must then drop only the head and return null, so the ads
	 * behind it keep hasAds true.
	 */
	@Test
	public void expiredHeadIsDropped() {
		FlurryAdFactory factory = loadedFactory("pool-expired");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FlurryAdNative.EXPIRY_MS));

		assertNull(factory.getAd());
		assertTrue(factory.hasAds());
	}

	/**
	 * Nothing is placed for "pool-dry" yet, so each of the five rounds fails with FETCH.
	 * Afterwards, two loadAds calls with an ad placed must yield exactly one ad. The asserts use
	 * the factory from the first getInstance call, so they hold only if the same id gives back the
	 * same pool.
	 */
	@Test
	public void roundsOfErrorsLowerTheLoadCountToOne() {
		FlurryAdFactory factory = FlurryAdFactory.getInstance(context, "pool-dry");
		for (int round = 0; round < 5; round++) {
			factory.loadAds();
			AdHost.runMainLooper();
		}
		assertFalse(factory.hasAds());

		loadedFactory("pool-dry");
		assertNotNull(factory.getAd());
		assertFalse(factory.hasAds());
	}
}

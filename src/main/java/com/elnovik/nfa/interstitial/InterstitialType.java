/*
 * Package-private two-value enum naming the interstitial kinds POST_LAUNCH and POST_ITEM_VIEW.
 */
package com.elnovik.nfa.interstitial;

enum InterstitialType {
	POST_LAUNCH,
	POST_ITEM_VIEW
}

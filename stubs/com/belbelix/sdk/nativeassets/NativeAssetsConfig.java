// Stand-in for the Belbelix native assets SDK: which images a load fetches before it reports the ad.
// Placed ads come with their images already fetched, so the choices change nothing here.
package com.belbelix.sdk.nativeassets;

public class NativeAssetsConfig {

	public static class Builder {

		public Builder prefetchIcon(boolean prefetch) {
			return this;
		}

		public Builder prefetchImage(boolean prefetch) {
			return this;
		}

		public Builder prefetchAdChoiceIcon(boolean prefetch) {
			return this;
		}
	}
}

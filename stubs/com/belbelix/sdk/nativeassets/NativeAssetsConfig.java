// Stand-in for the Belbelix native assets SDK: which images a load fetches before it reports the ad.
package com.belbelix.sdk.nativeassets;

public class NativeAssetsConfig {

	public static class Builder {
		boolean icon;
		boolean image;
		boolean adChoiceIcon;

		public Builder prefetchIcon(boolean prefetch) {
			icon = prefetch;
			return this;
		}

		public Builder prefetchImage(boolean prefetch) {
			image = prefetch;
			return this;
		}

		public Builder prefetchAdChoiceIcon(boolean prefetch) {
			adChoiceIcon = prefetch;
			return this;
		}
	}
}

// Stand-in for the Belbelix native assets SDK: the ad choice badge of an ad.
package com.belbelix.sdk.nativeassets.model;

public class AdChoice {
	private final Image icon;

	public AdChoice(Image icon) {
		this.icon = icon;
	}

	public Image getIcon() {
		return icon;
	}
}

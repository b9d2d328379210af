// Stand-in for the Belbelix native assets SDK: an image asset, already fetched.
package com.belbelix.sdk.nativeassets.model;

import android.graphics.drawable.Drawable;

public class Image {
	private final String url;
	private final Drawable drawable;

	public Image(String url, Drawable drawable) {
		this.url = url;
		this.drawable = drawable;
	}

	public String getUrl() {
		return url;
	}

	public Drawable getDrawable() {
		return drawable;
	}
}

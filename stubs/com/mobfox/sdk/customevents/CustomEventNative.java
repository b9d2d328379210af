// Stand-in for the MobFox native SDK: the network event behind a loaded ad, which takes its clicks.
package com.mobfox.sdk.customevents;

import android.view.View;

public class CustomEventNative {
	private final Runnable onClick;

	public CustomEventNative(Runnable onClick) {
		this.onClick = onClick;
	}

	public void registerViewForInteraction(View view) {
		view.setOnClickListener(v -> onClick.run());
	}
}

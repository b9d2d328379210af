package com.elnovik.viewadapters.v2.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnovik.R;

/**
 * The views of one native ad item in the list, looked up once from the inflated item view.
 */
public class NativeAdViewHolder {
	public final View itemView;
	/**
	 * Flurry's tracking view.
	 */
	public final View root;
	public final TextView title;
	public final TextView description;
	public final TextView action;
	public final TextView category;
	public final ImageView brandLogo;
	public final View cover;
	/**
	 * Left null here; the Belbelix binder looks it up with R.id.image_ad_choices and caches it.
	 */
	public View adChoice;

	public NativeAdViewHolder(View itemView) {
		this.itemView = itemView;
		root = itemView.findViewById(R.id.root);
		title = itemView.findViewById(R.id.title);
		description = itemView.findViewById(R.id.description);
		action = itemView.findViewById(R.id.action);
		category = itemView.findViewById(R.id.category);
		brandLogo = itemView.findViewById(R.id.brand_logo);
		cover = itemView.findViewById(R.id.cover);
	}
}

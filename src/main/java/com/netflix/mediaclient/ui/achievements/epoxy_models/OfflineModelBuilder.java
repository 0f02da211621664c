/*
 * Fluent builder for the offline banner model. Every setter returns the builder, so calls chain,
 * as in the fragment's OfflineModel_().id("offline").addTo(this). The id overloads give Epoxy the
 * key it uses to match models between rebuilds.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder of the offline banner model; OfflineModel_ implements it.
 */
@EpoxyBuildScope
public interface OfflineModelBuilder {
  OfflineModelBuilder id(long id);

  OfflineModelBuilder id(long id1, long id2);

  /**
   * The fragment uses this overload. A fixed key lets Epoxy treat the banner as the same item on
   * each rebuild.
   */
  OfflineModelBuilder id(CharSequence key);

  OfflineModelBuilder id(CharSequence key1, long id1);

  OfflineModelBuilder id(CharSequence key, CharSequence... otherKeys);

  OfflineModelBuilder id(Number... modelClassHashcodes);

  /**
   * Overrides the layout that getDefaultLayout returns.
   */
  OfflineModelBuilder layout(int layoutRes);

  OfflineModelBuilder onBind(OnModelBoundListener<OfflineModel_, OfflineModel.Holder> listener);

  OfflineModelBuilder onUnbind(OnModelUnboundListener<OfflineModel_, OfflineModel.Holder> listener);

  OfflineModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OfflineModel_, OfflineModel.Holder> listener);

  OfflineModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OfflineModel_, OfflineModel.Holder> listener);

  /**
   * Lets a grid layout give the banner a span other than the default.
   */
  OfflineModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

/*
 * Declares the chainable calls used to configure an achievement card model: identity, layout,
 * display properties, lifecycle and visibility listeners, and span size. AchievementCardModel_
 * implements every method by storing the value and returning itself, so a card can be configured
 * in one expression before it is added to a controller.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models;

import android.graphics.drawable.Drawable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.netflix.mediaclient.ui.achievements.SublistTitlesController;

import kotlin.Pair;

@EpoxyBuildScope
public interface AchievementCardModelBuilder {
  /**
   * In the implementation, the id overloads and layout pass straight to the base Epoxy model.
   */
  AchievementCardModelBuilder id(long id);

  AchievementCardModelBuilder id(long id1, long id2);

  AchievementCardModelBuilder id(CharSequence key);

  AchievementCardModelBuilder id(CharSequence key1, long id1);

  AchievementCardModelBuilder id(CharSequence key, CharSequence... otherKeys);

  AchievementCardModelBuilder id(Number... modelClassHashcodes);

  AchievementCardModelBuilder layout(int layoutRes);

  AchievementCardModelBuilder achievementImageUrl(String achievementImageUrl);

  AchievementCardModelBuilder fallbackImage(Drawable fallbackImage);

  AchievementCardModelBuilder title(String title);

  AchievementCardModelBuilder description(String description);

  /**
   * Two strings carried as a kotlin Pair, compared component by component in the model's equals.
   */
  AchievementCardModelBuilder statusText(Pair<String, String> statusText);

  AchievementCardModelBuilder background(Drawable background);

  AchievementCardModelBuilder sublistType(SublistTitlesController.SublistType sublistType);

  /**
   * The model's reset sets opacity to 0.0F, highlight to false and posInSublist to 0.
   */
  AchievementCardModelBuilder opacity(float opacity);

  AchievementCardModelBuilder highlight(boolean highlight);

  AchievementCardModelBuilder posInSublist(int posInSublist);

  /**
   * Listeners count toward model equality only by whether one is set, so replacing one listener
   * with another is not treated as a change.
   */
  AchievementCardModelBuilder onBind(
      OnModelBoundListener<AchievementCardModel_, AchievementCardModel.Holder> listener);

  AchievementCardModelBuilder onUnbind(
      OnModelUnboundListener<AchievementCardModel_, AchievementCardModel.Holder> listener);

  AchievementCardModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AchievementCardModel_, AchievementCardModel.Holder> listener);

  AchievementCardModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AchievementCardModel_, AchievementCardModel.Holder> listener);

  AchievementCardModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

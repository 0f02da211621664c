/*
 * Wraps SpacerModel as a fluent Epoxy model. The setters for width, height, visibility, click
 * listener and the measuring flag each call onMutation, store the value through the parent and
 * return this for chaining. Bound, unbound and visibility listeners are held here and invoked
 * around the parent's lifecycle callbacks. After addTo records the model's state, handlePreBind
 * and handlePostBind check that the hash code built from these values has not changed. reset sets
 * width and height to null, visibility to 0 and the measuring flag to false, and drops every
 * listener.
 */
package com.netflix.mediaclient.ui.epoxy_models.api;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class SpacerModel_ extends SpacerModel
    implements GeneratedModel<KotlinEpoxyHolder>, SpacerModelBuilder {
  /**
   * Called after each bind with this model, the holder and the position. Only its presence affects
   * equals and hashCode.
   */
  private OnModelBoundListener<SpacerModel_, KotlinEpoxyHolder> boundListener;

  private OnModelUnboundListener<SpacerModel_, KotlinEpoxyHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<SpacerModel_, KotlinEpoxyHolder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<SpacerModel_, KotlinEpoxyHolder> visibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation comes after the parent's add, so the state it records is the state
    // the controller received.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final KotlinEpoxyHolder object, final int position) {
    // Fails if a setter changed width, height, visibility, the flag or listener presence between
    // addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound."
                    , position);
  }

  @Override
  public void handlePostBind(final KotlinEpoxyHolder holder, int position) {
    // The listener runs before the validation, so any change it makes to hashed state is reported
    // as a change during the bind call.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SpacerModel_ onBind(
      OnModelBoundListener<SpacerModel_, KotlinEpoxyHolder> listener) {
    // onMutation runs before the assignment, so the parent's mutation check sees the attempt while
    // the previous listener is still stored.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(KotlinEpoxyHolder holder) {
    // The parent's unbind completes before the listener is told, so the listener sees the holder
    // after the parent has released it.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public SpacerModel_ onUnbind(
      OnModelUnboundListener<SpacerModel_, KotlinEpoxyHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, KotlinEpoxyHolder holder) {
    // The listener fires before the parent's handling, the opposite order to unbind.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public SpacerModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SpacerModel_, KotlinEpoxyHolder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, KotlinEpoxyHolder holder) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public SpacerModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SpacerModel_, KotlinEpoxyHolder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public SpacerModel_ width(Integer width)     {
    onMutation();
    super.setWidth(width);
    return this;
  }

  public Integer width() {
    return super.getWidth();
  }

  @Override
  public SpacerModel_ height(Integer height)     {
    onMutation();
    super.setHeight(height);
    return this;
  }

  public Integer height() {
    return super.getHeight();
  }

  @Override
  public SpacerModel_ visibility(int visibility)     {
    onMutation();
    super.setVisibility(visibility);
    return this;
  }

  public int visibility() {
    return super.getVisibility();
  }

  @Override
  public SpacerModel_ clickListener(
          OnModelClickListener<SpacerModel_, KotlinEpoxyHolder> listener)     {
    onMutation();
    // A null listener clears the handler. Otherwise the model-aware listener is wrapped so the
    // parent can store it as a View.OnClickListener.
    if (listener == null) {
      super.setClickListener(null);
    } else {
      super.setClickListener(new WrappedEpoxyModelClickListener(listener));
    }
    return this;
  }

  @Override
  public SpacerModel_ clickListener(View.OnClickListener clickListener)     {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  /**
   * Plain getter with no mutation check; the same holds for the other getters here.
   */
  public View.OnClickListener clickListener() {
    return super.getClickListener();
  }

  @Override
  public SpacerModel_ optInMeasuring(boolean optInMeasuring)     {
    onMutation();
    // Stored through the parent like the other properties. reset puts it back to false.
    super.setOptInMeasuring(optInMeasuring);
    return this;
  }

  public boolean optInMeasuring() {
    return super.getOptInMeasuring();
  }

  @Override
  public SpacerModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SpacerModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SpacerModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SpacerModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SpacerModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SpacerModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SpacerModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SpacerModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SpacerModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SpacerModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SpacerModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SpacerModel_ reset() {
    // Every listener and property is cleared before super.reset, so the parent resets its own
    // state last.
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateChangedListener = null;
    this.visibilityChangedListener = null;
    super.setWidth(null);
    super.setHeight(null);
    super.setVisibility(0);
    super.setClickListener(null);
    super.setOptInMeasuring(false);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // width and height compare by value with null matching only null. visibility and the flag
    // compare as primitives, and listeners and the click listener compare only by whether they are
    // set. Two spacers of height 8 with different click lambdas are therefore equal.
    if (o == this) {
      return true;
    }
    if (!(o instanceof SpacerModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SpacerModel_ that = (SpacerModel_) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if (getWidth() != null ? !getWidth().equals(that.getWidth()) : that.getWidth() != null) {
      return false;
    }
    if (getHeight() != null ? !getHeight().equals(that.getHeight()) : that.getHeight() != null) {
      return false;
    }
    if (getVisibility() != that.getVisibility()) {
      return false;
    }
    if ((getClickListener() == null) != (that.getClickListener() == null)) {
      return false;
    }
    if (getOptInMeasuring() != that.getOptInMeasuring()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals. Listeners add 1 when set and 0 when not, visibility adds its own value, and
    // the flag adds 1 or 0. With parent hash h and no listeners, the first four steps give 31^4*h.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getWidth() != null ? getWidth().hashCode() : 0);
    result = 31 * result + (getHeight() != null ? getHeight().hashCode() : 0);
    result = 31 * result + getVisibility();
    result = 31 * result + (getClickListener() != null ? 1 : 0);
    result = 31 * result + (getOptInMeasuring() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listener fields are omitted. The click listener prints through its own toString, and the
    // parent's text follows the closing brace.
    return "SpacerModel_{"
        + "width=" + getWidth()
        + ", height=" + getHeight()
        + ", visibility=" + getVisibility()
        + ", clickListener=" + getClickListener()
        + ", optInMeasuring=" + getOptInMeasuring()
        + "}"
        + super.toString();
  }
}

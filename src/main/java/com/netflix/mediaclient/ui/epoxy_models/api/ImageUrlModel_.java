/*
 * Wraps ImageUrlModel as a fluent Epoxy model. Each property setter calls onMutation, stores the
 * value through the parent's setter and returns the same instance, so calls chain. Optional bound,
 * unbound and visibility listeners are held here and fired around the parent's own lifecycle
 * callbacks. Once addTo has run, handlePreBind and handlePostBind check that the model's hash code
 * has not changed; that hash is built from url, content description, background color and which
 * listeners are set. reset clears the listeners and properties so the instance can be configured
 * again.
 */
package com.netflix.mediaclient.ui.epoxy_models.api;

import android.view.View;
import android.view.ViewParent;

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

public class ImageUrlModel_ extends ImageUrlModel
    implements GeneratedModel<ImageUrlModel.Holder>, ImageUrlModelBuilder {
  /**
   * Called after each bind with this model, the holder and the adapter position. equals and
   * hashCode look only at whether it is set, not at which instance it is.
   */
  private OnModelBoundListener<ImageUrlModel_, ImageUrlModel.Holder> boundListener;

  private OnModelUnboundListener<ImageUrlModel_, ImageUrlModel.Holder> unboundListener;

  private OnModelVisibilityStateChangedListener<ImageUrlModel_, ImageUrlModel.Holder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<ImageUrlModel_, ImageUrlModel.Holder> visibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ImageUrlModel.Holder object,
      final int position) {
    // Runs before the view is bound and fails if a setter changed the model after addTo. The
    // position is passed along so the failure can point at the row.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound."
                    , position);
  }

  @Override
  public void handlePostBind(final ImageUrlModel.Holder holder, int position) {
    // The listener runs before the check below, so a change it makes to the model's hashed state
    // is reported as a change during the bind call.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ImageUrlModel_ onBind(
      OnModelBoundListener<ImageUrlModel_, ImageUrlModel.Holder> listener) {
    // onMutation runs before the field is replaced, so the parent's mutation check sees the
    // attempt while the old value is still in place.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(ImageUrlModel.Holder holder) {
    // The parent's unbind finishes first, so the listener sees the holder after the parent is done
    // with it.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public ImageUrlModel_ onUnbind(
      OnModelUnboundListener<ImageUrlModel_, ImageUrlModel.Holder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ImageUrlModel.Holder holder) {
    // Here the listener fires before the parent's handling, the reverse of the order used in
    // unbind.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public ImageUrlModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ImageUrlModel_, ImageUrlModel.Holder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ImageUrlModel.Holder holder) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public ImageUrlModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ImageUrlModel_, ImageUrlModel.Holder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public ImageUrlModel_ onClick(
          OnModelClickListener<ImageUrlModel_, ImageUrlModel.Holder> listener)     {
    onMutation();
    // A null listener clears the click handler. Otherwise the model-aware listener is wrapped so
    // it can be stored as a plain View.OnClickListener.
    if (listener == null) {
      super.setOnClick(null);
    } else {
      super.setOnClick(new WrappedEpoxyModelClickListener(listener));
    }
    return this;
  }

  @Override
  public ImageUrlModel_ onClick(View.OnClickListener onClick)     {
    onMutation();
    super.setOnClick(onClick);
    return this;
  }

  /**
   * Plain getter with no mutation check, so it can be called at any time.
   */
  public View.OnClickListener onClick() {
    return super.getOnClick();
  }

  @Override
  public ImageUrlModel_ url(String url) {
    // Like every property setter here, this calls onMutation first, writes through the parent and
    // returns this.
    onMutation();
    super.setUrl(url);
    return this;
  }

  public String url() {
    return super.getUrl();
  }

  @Override
  public ImageUrlModel_ contentDescription(CharSequence contentDescription)     {
    onMutation();
    super.setContentDescription(contentDescription);
    return this;
  }

  public CharSequence contentDescription() {
    return super.getContentDescription();
  }

  @Override
  public ImageUrlModel_ backgroundColor(Integer backgroundColor)     {
    onMutation();
    super.setBackgroundColor(backgroundColor);
    return this;
  }

  public Integer backgroundColor() {
    return super.getBackgroundColor();
  }

  @Override
  public ImageUrlModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ImageUrlModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ImageUrlModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ImageUrlModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ImageUrlModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ImageUrlModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ImageUrlModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ImageUrlModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ImageUrlModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ImageUrlModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ImageUrlModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ImageUrlModel.Holder createNewHolder(ViewParent parent) {
    // Each call returns a new, empty holder; the parent view is not consulted.
    return new ImageUrlModel.Holder();
  }

  @Override
  public ImageUrlModel_ reset() {
    // Listeners and properties are cleared first, and super.reset runs last so the parent resets
    // its own state afterward.
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateChangedListener = null;
    this.visibilityChangedListener = null;
    super.setOnClick(null);
    super.setUrl(null);
    super.setContentDescription(null);
    super.setBackgroundColor(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Listeners and the click handler compare only by whether they are set, while url, content
    // description and background color compare by value. Two models with url "a" and different
    // click lambdas are therefore equal.
    if (o == this) {
      return true;
    }
    if (!(o instanceof ImageUrlModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ImageUrlModel_ that = (ImageUrlModel_) o;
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
    if ((getOnClick() == null) != (that.getOnClick() == null)) {
      return false;
    }
    if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
      return false;
    }
    if (getContentDescription() != null ? !getContentDescription().equals(that.getContentDescription()) : that.getContentDescription() != null) {
      return false;
    }
    if (getBackgroundColor() != null ? !getBackgroundColor().equals(that.getBackgroundColor()) : that.getBackgroundColor() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals. Each listener and the click handler adds 1 when set and 0 when not, so a
    // parent hash h with only boundListener set becomes 31*h+1 after the first step.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getOnClick() != null ? 1 : 0);
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    result = 31 * result + (getContentDescription() != null ? getContentDescription().hashCode() : 0);
    result = 31 * result + (getBackgroundColor() != null ? getBackgroundColor().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listener fields are left out. The click handler prints through its own toString, and the
    // parent's text is appended after the closing brace.
    return "ImageUrlModel_{"
        + "onClick=" + getOnClick()
        + ", url=" + getUrl()
        + ", contentDescription=" + getContentDescription()
        + ", backgroundColor=" + getBackgroundColor()
        + "}"
        + super.toString();
  }
}

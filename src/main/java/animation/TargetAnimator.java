/*
 * Animates one property on a set of target objects, each wrapped in a proxy made by a factory for
 * the property id held in mode. Targets come in through setTargets or addTargets. While playing,
 * applyRange gives each proxy's transform its start and end values, and onFrame feeds the
 * interpolated fraction to every proxy's updateProperty. Work is tracked in a shared bit field:
 * onPrepare asks for values to be applied and for start values to be read, onTick reads them from
 * the views and clears that bit, and animate marks a frame as pending. The seekTime field holds
 * the requested duration and is passed to the superclass through syncSeekTime.
 */
package animation;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import animation2.TargetProxy;
import animation2.ViewPropertyProxy;
import interpolator.InvertibleInterpolator;
import proxy.ProxyFactory;
import transform.Transform;
import transform.ValueRange;

import java.util.ArrayList;
import java.util.Objects;

public final class TargetAnimator extends WrappedTransition {
  /**
   * Set in the constructor to the view-property factory; addTargets uses it to build a proxy for
   * each new target.
   */
  public ProxyFactory factory;
  // Bit 1: values must be applied, 2: start values must be read, 4: frame pending,
  // 8 and 16: how start values are taken.
  public int flags = 3;
  /**
   * Property id given to every proxy that addTargets creates; onTick switches on each proxy's copy
   * of it to decide what to read from the view.
   */
  public int mode;
  /**
   * Created on demand the first time applyRange runs with targets and a positive count; it holds
   * no fields.
   */
  public StateHolder stateHolder = null;
  /**
   * Last duration requested through setDuration; syncSeekTime passes it to the superclass when it
   * differs from duration.
   */
  public long seekTime = 0L;
  /**
   * Null until targets are added and again after clearTargets; addTargets grows it by copying into
   * a larger array, never in place.
   */
  public TargetProxy[] targets;

  public TargetAnimator(int mode) {
    super(new ValueRange());

    ProxyFactory newFactory = ViewPropertyProxy.FACTORY;
    // On a fresh instance targets is still null, so the loop does nothing here; the effective step
    // is clearing bits 8 and 16. With the initial flags of 3, 3 & 0xFFFFFFE7 is still 3, so values
    // are to be applied and start values read.
    if (this.factory != newFactory || this.mode != mode) {
      this.factory = newFactory;
      this.mode = mode;
      TargetProxy[] targets = this.targets;
      if (targets != null) {
        for (int i = 0; i < targets.length; i++) {
          targets[i].propertyId = mode;
        }
      }
      this.flags &= 0xFFFFFFE7;
    }
  }

  /**
   * Calls super.setDuration directly with force true, because the overridden setDuration in this
   * class would only store the value again.
   */
  private void syncSeekTime() {
    long seekTime = this.seekTime;
    if (seekTime != this.duration) {
      super.setDuration(seekTime, true);
    }
  }

  /** Switching to an invertible interpolator keeps the current interpolated position. */
  public final TargetAnimator applyInterpolator(Interpolator newInterpolator) {
    // The position-keeping switch is made only for a top-level animator (no parent) and an
    // invertible interpolator; every other case just replaces the interpolator at the end.
    if (this.parent == null
        && newInterpolator != null
        && newInterpolator instanceof InvertibleInterpolator) {
      float current = this.fraction;
      TimeInterpolator oldInterpolator = this.interpolator;
      if (oldInterpolator != null) {
        // Turns the raw fraction into the value the old interpolator produces now, e.g. raw 0.5
        // might give 0.8.
        current = oldInterpolator.getInterpolation(current);
      }
      // Finds the raw fraction at which the new interpolator produces that same value.
      float adjusted = ((InvertibleInterpolator) newInterpolator).invert(current);
      // A seek is needed only when the state is not in play state 1 and the inverted fraction
      // really moves the position.
      if (Transition.State.get(this).playState != 1 && adjusted != this.fraction) {
        this.interpolator = newInterpolator;
        // Seeks as a fraction of the state's duration, e.g. duration 300, adjusted 0.25, play time
        // 150 and state duration 600 give (75 + 150) / 600 = 0.375.
        seek((this.duration * adjusted + getPlayTime()) / Transition.State.get(this).duration);
        return this;
      }
    }
    this.interpolator = newInterpolator;
    return this;
  }

  /**
   * Fixes the start value in the value range: bit 8 makes applyRange use it for every target, and
   * clearing bit 2 stops applyRange from waiting for onTick. From the initial flags 3: 3 | 9 = 11,
   * then 11 & ~2 = 9.
   */
  public final TargetAnimator setTargetStrict(Object value) {
    this.target.setStartValue(value);
    this.flags |= 0x9;
    this.flags &= 0xFFFFFFFD;
    return this;
  }

  /**
   * clearTargets sets the array to null, so addTargets builds a fresh one instead of merging with
   * the old targets.
   */
  public final TargetAnimator setTargets(Object... newTargets) {
    clearTargets();
    addTargets(newTargets);
    return this;
  }

  /** Hands the start and end values to the targets in the given range. */
  public final boolean applyRange(int start, int count) {
    TargetProxy[] targets = this.targets;
    // With no targets or a count of zero or less, nothing is handed out and false is returned.
    if (targets != null && count > 0) {
      if (this.stateHolder == null) {
        this.stateHolder = new StateHolder();
      }

      // Bit 8 hands the fixed start value from the range to each target in [start, start + count).
      if ((this.flags & 8) == 8) {
        int end = start + count;
        for (int i = start; i < end; i++) {
          targets[i].transform.applyStart(this.target.getStartValue());
        }
      } else if ((this.flags & 0x2) == 2) {
        return false;
      }
      if ((this.flags & 0x10) == 16) {
        if (start < count + start) {
          targets[start].transform.capture();
          throw null;
        }
      } else {
        int end = count + start;
        for (int i = start; i < end; i++) {
          targets[i].transform.applyEnd(this.target.getEndValue());
        }
      }
      return true;
    }
    return false;
  }

  /**
   * Stores the end value and sets bit 1 so the next frame hands values out again; clearing bit 16
   * makes applyRange use this stored end.
   */
  public final TargetAnimator setTargetLenient(Object value) {
    this.target.setEndValue(value);
    this.flags |= 0x1;
    this.flags &= 0xFFFFFFEF;
    return this;
  }

  /**
   * Casts each proxy to ViewPropertyProxy and its target to Transform and requires that target to
   * be non-null, so a null target throws NullPointerException here.
   */
  public final void resetTargets() {
    TargetProxy[] targets = this.targets;
    if (targets != null) {
      for (TargetProxy proxy : targets) {
        Objects.requireNonNull((Transform) ((ViewPropertyProxy) proxy).getTarget());
      }
    }
  }

  @Override
  public final void finish() {
    // resetTargets runs only when there are targets.
    super.finish();
    if (this.targets != null) {
      resetTargets();
    }
  }

  @Override
  public final void setDuration(long duration, boolean force) {
    // The force argument is not used; the new duration is stored in seekTime and passed on, with
    // force true, only when it changed.
    if (this.seekTime != duration) {
      this.seekTime = duration;
      syncSeekTime();
    }
  }

  @Override
  public final boolean animate(long time, boolean first, boolean last) {
    // When the superclass call returns true, bit 4 is set so the next onFrame pushes values to the
    // targets.
    if (super.animate(time, first, last)) {
      this.flags |= 0x4;
      return true;
    }
    return false;
  }

  public final Transition addTargets(Object[] newTargets) {
    int added;
    // A null array adds nothing, so the later block that syncs and applies values is skipped.
    if (newTargets == null) {
      added = 0;
    } else {
      ArrayList<Object> candidates = new ArrayList<>(newTargets.length);
      int mode = this.mode;
      ProxyFactory factory = this.factory;
      TargetProxy[] targets = this.targets;
      if (targets == null) {
        // Null entries are dropped before proxies are built, so the new array holds only non-null
        // targets.
        for (Object candidate : newTargets) {
          if (candidate != null) {
            candidates.add(candidate);
          }
        }
        added = candidates.size();
        TargetProxy[] created = new TargetProxy[added];
        for (int i = 0; i < added; i++) {
          created[i] = factory.create(candidates.get(i), mode);
        }
        this.targets = created;
      } else {
        for (Object candidate : newTargets) {
          if (candidate != null) {
            boolean known = false;
            for (TargetProxy existing : targets) {
              // Identity comparison against the object each existing proxy refers to; a target
              // that is already present is not added again. For example, existing [a, b] and new
              // [b, null, c] leave only c as a candidate.
              if (candidate == existing.target.get()) {
                known = true;
                break;
              }
            }
            if (!known) {
              candidates.add(candidate);
            }
          }
        }
        added = candidates.size();
        if (added > 0) {
          int length = targets.length;
          // The new array holds the old proxies followed by the new ones; in the example above its
          // length is 3 and c's proxy goes to index 2.
          targets = new TargetProxy[candidates.size() + length];
          TargetProxy[] previous = this.targets;
          System.arraycopy(previous, 0, targets, 0, previous.length);
          int index = this.targets.length;
          for (int i = 0; i < added; i++) {
            targets[index] = factory.create(candidates.get(i), mode);
            index++;
          }
        }
        this.targets = targets;
      }
    }
    // Only when something was added: the duration is pushed, and if the state exists and is not in
    // play state 1, only the new tail gets values (length 3, added 1 gives applyRange(2, 1)) and a
    // frame is drawn at once.
    if (added != 0) {
      syncSeekTime();
      Transition.State state = this.state;
      if (state != null && state.playState != 1) {
        applyRange(this.targets.length - added, added);
        this.flags |= 0x4;
        onFrame();
      }
    }
    return this;
  }

  @Override
  public final void onFrame() {
    // Bit 4 is cleared before the work, so a frame skipped below needs another animate or
    // addTargets call to set it again.
    if ((this.flags & 0x4) == 4) {
      this.flags &= 0xFFFFFFFB;
      TargetProxy[] targets = this.targets;
      if (targets != null) {
        boolean apply = true;
        // When values are still to be applied, a successful applyRange over all targets clears bit
        // 1; a failure skips this frame's update.
        if ((this.flags & 0x1) == 1) {
          if ((targets != null) && (applyRange(0, targets.length))) {
            this.flags &= 0xFFFFFFFE;
          } else {
            apply = false;
          }
        }
        if (apply) {
          // The interpolated fraction is used, matching the value that applyInterpolator keeps
          // when it switches interpolators.
          float value = this.fraction;
          TimeInterpolator interpolator = this.interpolator;
          if (interpolator != null) {
            value = interpolator.getInterpolation(value);
          }
          int i = 0;
          while (i < targets.length) {
            TargetProxy proxy = targets[i];
            proxy.updateProperty(value);
            i++;
          }
        }
      }
    }
  }

  @Override
  public final void scheduleEnd(int state) {
    // resetTargets runs after the superclass has scheduled the end, and unlike finish it does not
    // check targets for null.
    super.scheduleEnd(state);
    resetTargets();
  }

  @Override
  public final void onPrepare() {
    // Values are always marked for applying; bit 2 is set only when no fixed start (bit 8) is
    // present. For example, flags 9 become 9 | 1 = 9 with bit 2 still clear.
    this.flags |= 0x1;
    if ((this.flags & 0x8) != 8) {
      this.flags |= 0x2;
    }
  }

  /** Reads the current value of each target's property from its view. */
  @Override
  public final void onTick() {
    // Each proxy must be a ViewPropertyProxy whose target is a Transform, because of the casts
    // below.
    TargetProxy[] targets = this.targets;
    int count = targets.length;
    for (int j = 0; j < count; j++) {
      ViewPropertyProxy proxy = (ViewPropertyProxy) targets[j];
      Transform viewTarget = (Transform) proxy.getTarget();
      // When the view is null, the start value stays 0.
      float value = 0.0F;
      // An id with no case throws a RuntimeException that names the id.
      switch (proxy.propertyId) {
        default:
          StringBuilder message = new StringBuilder("propertyId=");
          message.append(proxy.propertyId);
          message.append(" can't be handled by TransformProxy");
          throw new RuntimeException(message.toString());
        case 100:
          {
            View view = viewTarget.getView();
            int k;
            if (view != null) {
              ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
              if (layoutParams != null) {
                k = layoutParams.width;
                // A negative layout size (MATCH_PARENT or WRAP_CONTENT) is replaced by the view's
                // measured size.
                if (k < 0) {
                  k = view.getWidth();
                }
              } else {
                k = 0;
              }
            } else {
              k = 0;
            }
            value = k;
            break;
          }
        case 101:
          {
            View view = viewTarget.getView();
            int k;
            if (view != null) {
              ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
              if (layoutParams != null) {
                k = layoutParams.height;
                if (k < 0) {
                  k = view.getHeight();
                }
              } else {
                k = 0;
              }
            } else {
              k = 0;
            }
            value = k;
            break;
          }
        case 102:
          {
            View view = viewTarget.getView();
            int k;
            if (view != null) {
              // Margin cases cast the layout params to MarginLayoutParams; null params give 0.
              ViewGroup.MarginLayoutParams marginLayoutParams =
                  (ViewGroup.MarginLayoutParams) view.getLayoutParams();
              if (marginLayoutParams != null) {
                k = marginLayoutParams.leftMargin;
              } else {
                k = 0;
              }
            } else {
              k = 0;
            }
            value = k;
            break;
          }
        case 103:
          {
            View view = viewTarget.getView();
            int k;
            if (view != null) {
              ViewGroup.MarginLayoutParams marginLayoutParams =
                  (ViewGroup.MarginLayoutParams) view.getLayoutParams();
              if (marginLayoutParams != null) {
                k = marginLayoutParams.topMargin;
              } else {
                k = 0;
              }
            } else {
              k = 0;
            }
            value = k;
            break;
          }
        case 104:
          {
            View view = viewTarget.getView();
            int k;
            if (view != null) {
              ViewGroup.MarginLayoutParams marginLayoutParams =
                  (ViewGroup.MarginLayoutParams) view.getLayoutParams();
              if (marginLayoutParams != null) {
                k = marginLayoutParams.rightMargin;
              } else {
                k = 0;
              }
            } else {
              k = 0;
            }
            value = k;
            break;
          }
        case 105:
          {
            View view = viewTarget.getView();
            int k;
            if (view != null) {
              ViewGroup.MarginLayoutParams marginLayoutParams =
                  (ViewGroup.MarginLayoutParams) view.getLayoutParams();
              if (marginLayoutParams != null) {
                k = marginLayoutParams.bottomMargin;
              } else {
                k = 0;
              }
            } else {
              k = 0;
            }
            value = k;
            break;
          }
        case 106:
          {
            View view = viewTarget.getView();
            int k;
            if (view != null) {
              k = view.getScrollX();
            } else {
              k = 0;
            }
            value = k;
            break;
          }
        case 107:
          {
            View view = viewTarget.getView();
            int k;
            if (view != null) {
              k = view.getScrollY();
            } else {
              k = 0;
            }
            value = k;
            break;
          }
        case 108:
          {
            View view = viewTarget.getView();
            int k;
            if (view != null) {
              k = view.getPaddingLeft();
            } else {
              k = 0;
            }
            value = k;
            break;
          }
        case 109:
          {
            View view = viewTarget.getView();
            int k;
            if (view != null) {
              k = view.getPaddingTop();
            } else {
              k = 0;
            }
            value = k;
            break;
          }
        case 110:
          {
            View view = viewTarget.getView();
            int k;
            if (view != null) {
              k = view.getPaddingRight();
            } else {
              k = 0;
            }
            value = k;
            break;
          }
        case 111:
          {
            View view = viewTarget.getView();
            int k;
            if (view != null) {
              k = view.getPaddingBottom();
            } else {
              k = 0;
            }
            value = k;
            break;
          }
        case 6:
          if (viewTarget.getView() != null) {
            value = viewTarget.pivot.x;
          }
          break;
        case 7:
          if (viewTarget.getView() != null) {
            value = viewTarget.pivot.y;
          }
          break;
        case 1:
          {
            View view = viewTarget.getView();
            if (view != null) {
              if (viewTarget.getView() != null) {
                value = viewTarget.properties.getTranslationX();
              }
              // Translation plus the view's left edge gives the horizontal position; the case for
              // id 2 does the same with the top edge.
              value += view.getLeft();
            }
            break;
          }
        case 3:
          if (viewTarget.getView() != null) {
            value = viewTarget.properties.getTranslationX();
          }
          break;
        case 2:
          {
            View view = viewTarget.getView();
            if (view != null) {
              if (viewTarget.getView() != null) {
                value = viewTarget.properties.getTranslationY();
              }
              value += view.getTop();
            }
            break;
          }
        case 4:
          if (viewTarget.getView() != null) {
            value = viewTarget.properties.getTranslationY();
          }
          break;
        case 5:
          if (viewTarget.getView() != null) {
            value = viewTarget.properties.getTranslationZ();
          }
          break;
        case 8:
          if (viewTarget.getView() != null) {
            value = viewTarget.properties.getRotation();
          }
          break;
        case 9:
          if (viewTarget.getView() != null) {
            value = viewTarget.properties.getRotationX();
          }
          break;
        case 10:
          if (viewTarget.getView() != null) {
            value = viewTarget.properties.getRotationY();
          }
          break;
        case 11:
          if (viewTarget.getView() != null) {
            value = viewTarget.properties.getScaleX();
          }
          break;
        case 12:
          if (viewTarget.getView() != null) {
            value = viewTarget.properties.getScaleY();
          }
          break;
        case 13:
          if (viewTarget.getView() != null) {
            value = viewTarget.properties.getAlpha();
          }
          break;
        case 14:
          if (viewTarget.getView() != null) {
            value = viewTarget.properties.getElevation();
          }
          break;
      }
      // Stored as this proxy's start value for later interpolation.
      proxy.state.start = value;
    }
    // Clearing bit 2 lets the next applyRange go ahead without a fixed start.
    this.flags &= 0xFFFFFFFD;
  }

  @Override
  public final Transition clearTargets() {
    Transition.State state = this.state;
    // The duration is pushed before the array is dropped, but only when the state exists and is
    // not in play state 1.
    if ((state != null) && (state.playState != 1)) {
      syncSeekTime();
    }
    this.targets = null;
    return this;
  }

  @Override
  public final Transition setReversed(boolean reversed) {
    reverseTransition(reversed);
    return this;
  }

  @Override
  public final long getDuration() {
    // Returns the superclass's duration field, not seekTime.
    return this.duration;
  }

  @Override
  public final Transition setInterpolator(Interpolator interpolator) {
    // Routes through applyInterpolator so the position-keeping switch also applies here.
    applyInterpolator(interpolator);
    return this;
  }

  @Override
  public final boolean isValid() {
    // True only while targets exist and bit 2 is set, meaning start values still wait to be read
    // by onTick.
    return (this.targets != null) && ((this.flags & 0x2) == 2);
  }

  @Override
  public final Transition toggleReverse() {
    // Flips whatever reversed flag the shared State currently holds.
    setReversed(!Transition.State.get(this).reversed);
    return this;
  }

  public final class StateHolder {}
}

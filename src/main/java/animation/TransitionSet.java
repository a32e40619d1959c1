/*
 * Groups child transitions under one parent and pushes most operations down to them: lifecycle
 * calls, targets, interpolator, duration and start times go to each child, usually before or after
 * the set's own base behavior. Children share the root's State, because resetState drops each
 * cached state and State.get then resolves a child through its parent chain. The set's own
 * duration is the longest child delay plus duration. The root's total is recomputed through
 * updateTotalDuration whenever children or their timing change. Only leaves end up in the root's
 * State.children list.
 */
package animation;

import android.view.animation.Interpolator;

import java.util.ArrayList;

/**
 * Transition set that sets same parameters to child transitions and manages their behavior.
 * Note that the parameter changes will be applied immediately. You should set as much parameters
 * as possible before playing the transition.
 * <p>
 * For now, all child transitions will be stopped if the TransitionSet is stopped. In other words, changing the playing
 * state of a child directly is prohibited.
 */
public final class TransitionSet extends Transition {
    /**
     * Direct children only; setChildren replaces the whole array, and it may be null before that,
     * which every loop here checks.
     */
    public Transition[] children;
    /**
     * When positive, setChildren gives each new child this value as its duration; setDuration
     * stores its argument here.
     */
    public long spacing = 0L;
    public ArrayList<Object> targets = null;

    /**
     * Duration stays -1 until updateTotalDuration derives it from the children; stopMode -1 is
     * DEFAULT, so stopWith lets each child use its own stop mode.
     */
    public TransitionSet() {
        duration = -1L;
        stopMode = -1;
    }

    /**
     * setChildren returns this set, so the cast always holds.
     */
    public static TransitionSet create(Transition... transitions) {
        return (TransitionSet) new TransitionSet().setChildren(transitions);
    }

    @Override
    public final Transition clearTargets() {
        final ArrayList<Object> targets = this.targets;
        if (targets != null) targets.clear();
        final Transition[] children = this.children;
        if (children != null) {
            for (Transition transition : children) {
                transition.clearTargets();
            }
        }
        return this;
    }

    @Override
    public final void initialize() {
        final Transition[] children = this.children;
        if (children != null) {
            for (Transition child : children) {
                child.initialize();
            }
        }
        // Children are initialized before the set's own finish recomputes its fraction.
        finish();
    }

    @Override
    public final void onStart() {
        final Transition[] children = this.children;
        if (children != null) {
            for (Transition child : children) {
                child.onStart();
            }
        }
    }

    @Override
    public final void reset() {
        final Transition[] children = this.children;
        if (children != null) {
            for (Transition child : children) {
                child.reset();
            }
        }
        super.reset();
    }

    /**
     * Children flip their bounds before the set does; each one flips only when its reversed and
     * atEnd flags are equal.
     */
    @Override
    public final void toggleBounds() {
        final Transition[] children = this.children;
        if (children != null) {
            for (Transition child : children) {
                child.toggleBounds();
            }
        }
        super.toggleBounds();
    }

    /**
     * Unlike the base prepare, this does not call the set's own onPrepare; only children are
     * prepared.
     */
    @Override
    public final void prepare() {
        final Transition[] children = this.children;
        if (children != null) {
            for (Transition child : children) {
                child.prepare();
            }
        }
    }

    /**
     * Example: one child with duration 300 and delay 0 and another with duration 200 and delay 150
     * give max(300, 350) = 350. The base call then stores delay plus that on the root state, or
     * asks the parent to recompute.
     */
    @Override
    public final void updateTotalDuration() {
        long duration = 0L;
        final Transition[] children = this.children;
        if (children != null) {
            for (Transition child : children) {
                final long childDuration = child.duration + child.delay;
                duration = Math.max(duration, childDuration);
            }
        }
        this.duration = duration;
        super.updateTotalDuration();
    }

    /**
     * Children are cleared first, so each later re-resolves its State through State.get from its
     * current parent chain.
     */
    @Override
    public final void resetState() {
        final Transition[] children = this.children;
        if (children != null) {
            for (Transition child : children) {
                child.resetState();
            }
        }
        state = null;
    }

    /**
     * Moves the set's delay into its children's start times: start time 100 with delay 50 gives
     * each child 150 and leaves delay 0. A parent, if there is one, then recomputes its total.
     */
    public final TransitionSet normalizeStart() {
        if (0L != delay) {
            final long startTime = this.startTime + delay;
            final Transition[] children = this.children;
            if (children != null) {
                for (Transition transition : children) {
                    transition.setStartTime(startTime);
                }
            }
            delay = 0L;
            if (parent != null) parent.updateTotalDuration();
        }
        return this;
    }


    public final TransitionSet setChildren(Transition... transitions) {
        // Targets and an interpolator already set on this set are copied onto every new child.
        final boolean hasTarget = targets != null && targets.size() > 0;
        final boolean hasInterP = interpolator != null;
        Object[] targets = null;

        if (hasTarget) {
            targets = new Object[this.targets.size()];
            this.targets.toArray(targets);
        }

        // Old children are detached and their shared state dropped, so they no longer resolve to
        // this set's root.
        final Transition[] children = this.children;
        if (children != null) {
            for (Transition child : children) {
                child.parent = null;
                child.startTime = 0L;
                child.resetState();
                if (hasTarget) {
                    child.clearTargets();
                }
            }
        }
        final Transition[] updated = new Transition[transitions.length];
        // New children start at this set's play time, which is its start time plus delay.
        final long offset = getPlayTime();
        final long stagger = this.spacing;

        int i = 0;
        for (Transition transition : transitions) {
            // A null entry throws with its zero-based index; earlier entries have already been
            // given this parent and start time by then.
            if (transition == null) {
                throw new RuntimeException("No." + i + " transition is invalid");
            }
            updated[i] = transition;
            transition.parent = this;
            transition.resetState();
            transition.setStartTime(offset);

            if (hasTarget) transition.setTargets(targets);
            if (hasInterP) transition.setInterpolator(interpolator);
            // Set without an immediate update, because the single updateTotalDuration below covers
            // all children.
            if (stagger > 0L) {
                transition.setDuration(stagger, false);
            }
            ++i;
        }
        this.children = updated;
        updateTotalDuration();
        final State state = State.get(this);
        // Marks the root's leaf list stale; refresh rebuilds it now only while playing, and
        // otherwise at the next start.
        state.dirty = true;
        if (state.playState != STOPPED) state.refresh();
        return this;
    }

    public final TransitionSet setRestartMode() {
        if (parent != null) throw new RuntimeException("Can't set repeat mode for a sub-transition");
        final State state = State.get(this);
        state.repeatMode = RESTART;
        // In advance, -1 means unlimited repeats, so a zero count becomes infinite while a
        // positive count set earlier is kept.
        if (state.repeatCount == 0) state.repeatCount = -1;
        return this;
    }

    public final TransitionSet setInfiniteRepeat() {
        if (parent != null) throw new RuntimeException("Can't set repeat count for a sub-transition");
        State.get(this).repeatCount = -1;
        return this;
    }

    @Override
    public final void setDuration(long duration, boolean immediate) {
        final Transition[] children = this.children;
        if (children != null) {
            for (Transition child : children) {
                child.setDuration(duration, false);
            }
        }
        // Every child gets the same duration, and spacing keeps it so children added later by
        // setChildren get it too. With immediate, updateTotalDuration then replaces the set's own
        // duration with the value derived from its children.
        this.spacing = duration;
        super.setDuration(duration, immediate);
    }

    /**
     * Recurses through nested sets and adds only non-set children, so the root's State.children
     * holds leaves and never sets.
     */
    @Override
    public final void collectLeaves(ArrayList<Transition> list) {
        final Transition[] children = this.children;
        if (children != null) {
            for (Transition child : children) {
                if (child instanceof TransitionSet) {
                    ((TransitionSet) child).collectLeaves(list);
                } else {
                    list.add(child);
                }
            }
        }
    }

    /**
     * Nulls and duplicates are skipped in the set's own list, but children receive the array
     * exactly as passed, even when it is null.
     */
    @Override
    public final Transition setTargets(Object... targets) {
        if (targets != null) {
            ArrayList<Object> list = this.targets;
            if (list == null) {
                this.targets = list = new ArrayList<>();
            }
            for (Object target : targets) {
                if (target == null || list.contains(target)) continue;
                list.add(target);
            }

        }
        final Transition[] children = this.children;
        if (children != null) {
            for (Transition child : children) {
                child.setTargets(targets);
            }
        }
        return this;
    }


    /**
     * Children are animated before the set, so nested sets resolve from the leaves upward and the
     * set's own bounds update last.
     */
    @Override
    public final void animateChildren(long millisTime, boolean isFrame, boolean rewind) {
        final Transition[] children = this.children;
        if (children != null) {
            for (Transition transition : children) {
                transition.animateChildren(millisTime, isFrame, rewind);
            }
        }
        animate(millisTime, isFrame, rewind);
    }


    public final Transition setInterpolator(Interpolator intp) {
        final Transition[] children = this.children;
        if (children != null) {
            for (Transition transition : children) {
                transition.setInterpolator(intp);
            }
        }
        this.interpolator = intp;
        return this;
    }


    /**
     * Children start at startTime plus this set's delay, so offsets add up through nesting: start
     * 100 with delay 50 puts children at 150.
     */
    @Override
    public final void setStartTime(long startTime) {
        final Transition[] children = this.children;
        if (children != null) {
            final long childStartTime = startTime + delay;
            for (Transition transition : children) {
                transition.setStartTime(childStartTime);
            }
        }
        super.setStartTime(startTime);
    }


    /**
     * DEFAULT lets each child stop with its own stopMode, and any other mode is forced on all
     * children; scheduleEnd then maps DEFAULT to END for the set itself.
     */
    @Override
    public final void stopWith(int stopMode) {
        final Transition[] children = this.children;
        if (children != null) {
            if (stopMode == DEFAULT) {
                for (Transition child : children) {
                    child.stopWith(child.stopMode);
                }
            } else {
                for (Transition child : children) {
                    child.stopWith(stopMode);
                }
            }
        }
        scheduleEnd(stopMode);
    }
}

package animation;

import android.os.Handler;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import timing.TimerCallback;
import timing.TimerDispatcher;

/**
 * Controls play state and progress of an animation sequence.
 */
@SuppressWarnings("WeakerAccess")
public abstract class Transition {
    // Stop modes
    static final int DEFAULT = -1;
    static final int END = 1;
    static final int CANCEL = 3;
    // Play states
    static final int STOPPED = 1;
    static final int RUNNING = 2;
    static final int SEEKED = 3;
    // Repeat modes
    static final int NONE = 0;
    static final int RESTART = 1;
    static final int REVERSE = 2;

    public static final ThreadLocal<Scheduler> schedulers = new ThreadLocal<>();
    /**
     * Created when the class loads, so it is tied to the looper of the thread that first touches
     * Transition; start and end callbacks run on that thread.
     */
    public static final Handler handler = new Handler();
    /**
     * Posted by start(true, ...). It registers only if the play state is still RUNNING when it
     * runs, because a seek or stop in between takes the transition off the frame loop.
     */
    public final Runnable startRunnable = new Runnable() {
        @Override
        public final void run() {
            onStart();
            if (listener != null) listener.onTransitionStart(Transition.this);
            // Register the transition in case the transition was paused on start.
            if (getState().playState == RUNNING) register(true);
        }
    };
    // The actual reference to the state object. For children, the state is actually shared with the parent.
    public State state;
    public Listener listener;
    public TransitionSet parent;
    // The raw fraction, NOT corrected by direction. For reversed playback the actual progress will be 1 - fraction.
    public float fraction = 0f;
    public long startTime = 0L;
    public long delay = 0L;
    public long duration = 0L;
    public int stopMode = END;
    public boolean reversed = false, atEnd = false;
    public Interpolator interpolator;
    public boolean endPosted = false;
    /**
     * Clears endPosted before calling the listener, so the listener may schedule another end
     * without it being flushed as a duplicate.
     */
    public final Runnable endRunnable = new Runnable() {
        @Override
        public final void run() {
            endPosted = false;
            if (listener != null) listener.onEndPosted(Transition.this);
        }
    };

    /**
     * Keeps a fraction in [0, 1], e.g. 1.3 gives 1 and -0.2 gives 0. NaN passes through unchanged.
     */
    public static float clamp(float fraction) {
        return Math.min(1f, Math.max(0f, fraction));
    }

    public Transition setInterpolator(Interpolator intp) {
        interpolator = intp;
        return this;
    }

    public void onPrepare() {
    }

    public void prepare() {
        onPrepare();
    }

    /**
     * @return True if the animation is valid. Only valid animations are arranged in the animation list.
     */
    public boolean isValid() {
        // Only subclasses that return true here are seeked and ticked in start(); a plain
        // Transition never is.
        return false;
    }

    /**
     * A leaf adds itself, so a root with no children still gets a one-element leaf array from
     * refresh().
     */
    public void collectLeaves(ArrayList<Transition> list) {
        list.add(this);
    }

    public void animateChildren(long millisTime, boolean isFrame, boolean rewind) {
        animate(millisTime, isFrame, rewind);
    }

    /**
     * Set the targets of this transition.
     */
    public Transition setTargets(Object... targets) {
        return this;
    }

    public Transition clearTargets() {
        return this;
    }

    /**
     * Stop the animator with given mode.
     *
     * @param stopMode the mode to stop animator. This could be END or CANCEL.
     */
    public void stopWith(int stopMode) {
        scheduleEnd(stopMode);
    }

    public void resetState() {
        state = null;
    }


    /**
     * Non-root transitions get the root's State through State.get, so all members of a tree share
     * one instance.
     */
    private State getState() {
        if (state == null) state = State.get(this);
        return state;
    }

    /**
     * The duration of a transition is not fixed. This ensures any parent transitions can calculate the correct
     * total duration.
     *
     * @return the total duration of this transition
     */
    public long getDuration() {
        return duration;
    }

    /**
     * Set the duration of this transition. For TransitionSet, duration is applied
     * to all children immediately. This could be slow if you have a large set.
     */
    public void setDuration(long duration, boolean immediate) {
        this.duration = duration;
        if (immediate) updateTotalDuration();
    }

    /**
     * Only the root's State carries the total duration; any child passes the update up to its
     * root.
     */
    public void updateTotalDuration() {
        if (parent == null) {
            final State state = getState();
            state.duration = delay + duration;
        } else {
            parent.updateTotalDuration();
        }
    }

    /**
     * The accumulated play time from the root.
     */
    public final long getPlayTime() {
        // The offset of this transition from the root's start: startTime plus delay.
        return getState().reversed ? startTime + delay : startTime + delay;
    }

    public void setStartTime(long startTime) {
        if (startTime != this.startTime) {
            this.startTime = startTime;
        }
    }

    /**
     * Toggle the boundary conditions for reversing.
     */
    public void toggleBounds() {
        // Flips both flags only when they agree, so a transition with reversed set and atEnd clear
        // keeps both flags as they are.
        if (reversed == atEnd) {
            reversed = !reversed;
            atEnd = !atEnd;
        }
    }

    public void initialize() {
        finish();
    }

    public void onStart() {
    }

    public void onTick() {
    }

    public void onFrame() {
    }

    /**
     * With END, forward play lands on 1 and reversed play lands on 0. Any other mode except CANCEL
     * lands on the start of the current direction. DEFAULT is treated as END.
     */
    public void scheduleEnd(int mode) {
        if (mode == DEFAULT) mode = END;
        if (mode != CANCEL) {
            // CANCEL keeps the current fraction
            fraction = (mode != END ? getState().reversed : !getState().reversed) ? 1f : 0f;
        }

        // No end is posted while seeking. If an end is already pending, it is delivered now and
        // its post is removed, so the listener gets each end once and in order.
        if (listener != null && getState().playState != SEEKED) {
            if (endPosted) {
                endRunnable.run();
                handler.removeCallbacks(endRunnable);
            }
            endPosted = true;
            handler.post(endRunnable);
        }
    }

    /**
     * Delivers any pending end first, because the flags it clears below would otherwise be reset
     * before the listener sees them.
     */
    public void finish() {
        if (endPosted) {
            endRunnable.run();
            handler.removeCallbacks(endRunnable);
        }
        reversed = atEnd = endPosted = false;
        final State state = getState();
        final long playTime = getPlayTime();
        // Root elapsed time minus this transition's offset, e.g. total 1000, root fraction 0.5,
        // play time 200, duration 400 gives (500 - 200) / 400 = 0.75.
        final float progress = (state.duration * state.fraction - playTime);
        fraction = clamp(progress / getDuration());
        if (listener != null) listener.onEnd(this);
    }

    public final void start(boolean post, float fraction) {
        if (parent != null) throw new RuntimeException("can't start a sub-transition individually");

        // Notify previous listener that the animator is no longer playing.
        final State state = getState();
        // Stops a current play first, so its listener is told it has ended before state is reset.
        if (state.playState != STOPPED) stop(stopMode);

        // Update the duration
        state.duration = delay + duration;

        // -1 tells advance() to anchor the start time on the first frame from the current
        // fraction.
        state.startTime = -1;
        state.iteration = 0;
        state.fraction = fraction;

        // Rebuilds the leaf array only if the tree changed since the last refresh.
        state.refresh();

        if (parent != null) throw new RuntimeException("You should call invalidateValues() on the root transition");
        prepare();
        final State s = getState();
        final boolean running = s.playState == RUNNING;
        final Transition[] children = s.children;
        if (children != null) {
            int cnt = 0;
            Transition[] updated = null;
            for (Transition child : children) {
                if (child.isValid()) {
                    if (updated == null) updated = new Transition[s.children.length];
                    updated[cnt++] = child;
                }
            }
            if (cnt > 0) {
                final float cacheFract = s.fraction;
                float lastFract = cacheFract;
                if (cnt > 1) {
                    Arrays.sort(updated, 0, cnt, State.offsetComparator);
                }
                // Set before seeking so that seek() does not treat the root as stopped and call
                // start() again. It also keeps scheduleEnd from posting ends while the leaves are
                // visited.
                s.playState = SEEKED;
                int i = 0;
                Transition child;
                while (i < cnt) {
                    // Leaves are sorted by play time. The root is seeked once per distinct play
                    // time, and every leaf at that time is ticked after that single seek.
                    final long t = updated[i].getPlayTime();
                    lastFract = t / (float) s.duration;
                    s.transition.seek(lastFract);

                    // Tick every child sharing this play time
                    for (; i < cnt; ++i) {
                        child = updated[i];
                        if (child.getPlayTime() != t) break;
                        child.onTick();
                    }
                }
                // Puts the root back at the fraction it had before the leaves were visited.
                if (Float.compare(cacheFract, lastFract) != 0) {
                    s.transition.seek(cacheFract);
                }
                if (running) {
                    // Resume the root from the seeked position
                    final Transition root = s.transition;
                    final long millisTime = AnimationUtils.currentAnimationTimeMillis();
                    if (!State.isRoot(root)) throw new RuntimeException("Can't resume a sub-transition individually");
                    final State rootState = State.get(root);
                    if (rootState.playState == SEEKED) {
                        final float rootFraction = rootState.fraction;
                        final float progress = rootState.reversed ? 1f - rootFraction : rootFraction;
                        rootState.playState = RUNNING;
                        // Back-dates the start so elapsed time matches progress, e.g. duration
                        // 1000, progress 0.25, now 5000 gives a start of 4250.
                        rootState.startTime = millisTime - (long) (rootState.duration * progress);
                        root.register(true);
                    }
                }
            }
        }

        initialize();
        // Runs with rewind set, so leaf bounds are not updated from this initial pass.
        updateChildren(0L, true, true);
        s.playState = RUNNING;
        // Removes any start post left by an earlier start(true, ...) call, so onStart runs once
        // per start.
        handler.removeCallbacks(startRunnable);
        if (post) {
            handler.post(startRunnable);
        } else {
            onStart();
            if (getState().playState == RUNNING) {
                // Register the transition in case the transition was paused on start.
                register(true);
            }
        }
    }

    /**
     * Needs state.children to be non-null, which holds once refresh() has run in start().
     */
    public final void updateChildren(long millisTime, boolean isFrame, boolean rewind) {
        final State state = getState();
        animateChildren(millisTime, isFrame, rewind);
        final Transition[] children = state.children;
        if (children.length > 1) {
            final State.StartTimeComparator comparator = State.startTimeComparator;
            // Elapsed root time in ms, e.g. total 1000 at fraction 0.4 gives 400. onFrame then
            // runs in the comparator's order.
            comparator.time = (long) (state.duration * state.fraction);
            Arrays.sort(children, comparator);
        }
        for (Transition child : children) {
            child.onFrame();
        }
    }


    public boolean animate(long millisTime, boolean isFrame, boolean rewind) {
        final State state = getState();
        final boolean running = state.playState == RUNNING;
        final boolean cachedAtEnd = atEnd;
        // Progress of this transition
        float progress;
        // Frame progress is measured from root time, e.g. total 1000, fraction 0.6, play time 300,
        // duration 200 gives (600 - 300) / 200 = 1.5. That clamps to 1 and sets atEnd when not
        // rewinding.
        if (isFrame) {
            final float duration = state.duration * state.fraction - getPlayTime();
            progress = duration / getDuration();
        } else {
            progress = fraction;
        }
        // Update bounds if necessary
        if (!rewind) {
            if (getState().reversed) {
                // If reversed, if progress was already not more than one, it will always be less than or equal to one;
                // if progress was already not less than zero, it will always be less than or equal to zero
                reversed = progress <= 1f;
                atEnd = progress <= 0f;
            } else {
                // If running, if progress was already not less than zero, it will always be greater than or equal to zero;
                // if progress was already not more than one, it will always be more than or equal to one.
                reversed = progress >= 0f;
                atEnd = progress >= 1f;
            }
        }
        fraction = clamp(progress);
        // Return true if the animation is not running, or has begun and was not at its end before this frame.
        return !running || (reversed && !cachedAtEnd);
    }

    /**
     * Start the animator anyway.
     */
    public final void play() {
        // Restarts from the beginning of the current direction: 1 when reversed, otherwise 0.
        boolean reversed = getState().reversed;
        start(true, reversed ? 1f : 0f);
    }

    public final void stop(int stopMode) {
        if (parent != null) throw new RuntimeException("Can't stop a sub-transition individually");
        final State state = getState();
        if (state.playState != STOPPED) {
            // Marked STOPPED first. advance() below then neither moves time nor repeats, and a
            // second stop() call does nothing.
            state.playState = STOPPED;
            stopWith(stopMode);
            // Copies the end fraction chosen by stopWith into the shared state before the final,
            // non-frame update.
            state.fraction = fraction;
            advance(0L, false);
            register(false);
        }
    }

    public final void stopWithDefault() {
        stop(stopMode);
    }

    public Transition setReversed(boolean reversed) {
        final long millisTime = AnimationUtils.currentAnimationTimeMillis();
        if (parent != null) throw new RuntimeException("Can't reverse a sub-transition individually");
        final State state = getState();
        if (state.reversed != reversed) {
            state.reversed = reversed;
            if (state.playState != STOPPED) {
                final long duration = state.duration;
                // Keeps the visual position when the direction changes. For example, with duration
                // 1000 and fraction 0.3, elapsed is 300, the reversed offset is 700, and the start
                // becomes now - 700. The next frame then computes 1000 - 700 = 300, which is
                // fraction 0.3 again.
                final long elapsed = (long) (duration * state.fraction);
                final long offset = reversed ? duration - elapsed : elapsed;
                state.fraction = clamp(elapsed / (float) duration);
                state.startTime = millisTime - offset;

                toggleBounds();
            }
        }
        return this;
    }

    /**
     * Simply register or unregister the current transition.
     */

    public final void register(boolean register) {
        final State state = getState();
        // Does nothing if the registration already matches, so repeated calls neither add
        // duplicates nor post extra frames.
        if (state.registered != register) {
            state.registered = register;
            if (register) {
                Scheduler scheduler = schedulers.get();
                if (scheduler == null) {
                    scheduler = new Scheduler();
                    schedulers.set(scheduler);
                }
                // A frame callback is posted only when the list is empty, since a non-empty list
                // means one is already pending.
                if (scheduler.active.size() == 0) {
                    scheduler.timer.postFrameCallback(scheduler);
                }
                scheduler.active.add(this);
            } else {
                Scheduler scheduler = schedulers.get();
                if (scheduler == null) {
                    scheduler = new Scheduler();
                    schedulers.set(scheduler);
                }
                final int index = scheduler.active.indexOf(this);
                // The slot is nulled rather than removed, so indices in the backward loop of
                // doFrame stay valid; doFrame drops null slots.
                if (index >= 0) scheduler.active.set(index, null);
            }
        }
    }

    /**
     * Moves the shared fraction from wall time while running, updates the whole tree, then repeats
     * or stops when a leaf reached its end.
     */
    public final void advance(final long now, boolean isFrame) {
        final State state = getState();
        final boolean reverse = state.reversed;
        final boolean running = state.playState == RUNNING;
        // Forward the animation if necessary
        if (running) {
            long offset = state.startTime;
            final boolean firstFrame = offset < 0L;
            if (firstFrame) {
                // On the first frame the start is derived from the current fraction, e.g. total
                // 1000, fraction 0.4, now 2000 gives a start of 1600 going forward and 1400
                // reversed.
                offset = (long) (state.duration * state.fraction);
            } else {
                offset = now - offset;
            }
            if (reverse) offset = state.duration - offset;
            if (firstFrame) {
                state.startTime = now - offset;
            } else {
                state.fraction = clamp(offset / (float) state.duration);
            }
        }
        // Update my children and sort them by start time.
        updateChildren(now, isFrame, false);

        if (atEnd && running) {
            // repeatCount -1 repeats without limit; otherwise iteration counts finished repeats
            // against repeatCount.
            final boolean repeat = state.repeatMode != NONE &&
                    (state.repeatCount == -1 || state.iteration < state.repeatCount);

            if (repeat) {
                if (parent != null) throw new RuntimeException("Can't repeat a sub-transition individually");
                // Reset so the next frame re-anchors the start time.
                state.startTime = -1;
                state.playState = RUNNING;
                switch (state.repeatMode) {
                    default:
                        throw new RuntimeException("invalid repeat mode");
                    case RESTART:
                        state.fraction = state.reversed ? 1f : 0f;
                        break;
                    case REVERSE:
                        toggleReverse();
                        break;
                }

                // Clears the bound flags so the finished cycle does not trigger another repeat on
                // the next frame.
                reset();
                ++state.iteration;
            } else {
                stopWithDefault();
            }
        }
    }

    public void reset() {
        this.reversed = atEnd = false;
    }

    public final void seek(float fraction) {
        if (parent != null) throw new RuntimeException("Can't seek a sub-transition individually");
        final State state = getState();
        // The fraction is clamped first, so the check below compares against a value in [0, 1].
        fraction = clamp(fraction);

        // Starting a stopped transition first prepares its state and leaves before it is moved.
        if (state.playState == STOPPED) {
            start(false, fraction);
        }
        // Update the state
        state.playState = SEEKED;

        // Update the fraction
        if (state.fraction != fraction) {
            // The tree is only updated when the fraction actually changes.
            state.fraction = fraction;
            advance(0L, true);
        }

        // A seeked transition stays off the frame loop until it is resumed or restarted.
        register(false);
    }


    public Transition toggleReverse() {
        setReversed(!getState().reversed);
        return this;
    }

    public static final class Scheduler implements TimerCallback {
        public final TimerDispatcher timer = new TimerDispatcher();
        public ArrayList<Transition> active = new ArrayList<>(), pending = new ArrayList<>();

        @Override
        public final void doFrame(long now) {
            // Runs backward so the slots nulled by register(false) keep indices stable. A
            // transition unregistered during its own advance is not carried over.
            for (int i = active.size() - 1; i >= 0; --i) {
                Transition cached = active.get(i);
                if (cached == null) continue;
                cached.advance(now, true);
                if (active.get(i) != null) {
                    pending.add(cached);
                }
            }
            // active and pending are swapped at the end, and the next frame is posted only if
            // something is still registered.
            active.clear();
            if (pending.size() > 0) {
                timer.postFrameCallback(this);
            }
            ArrayList<Transition> stash = active;
            active = pending;
            pending = stash;
        }
    }

    public abstract static class Listener {
        public void onTransitionStart(Transition transition) {

        }

        public void onEndPosted(Transition transition) {

        }

        public void onEnd(Transition transition) {

        }
    }

    public static final class State {
        public static StartTimeComparator startTimeComparator = new StartTimeComparator();
        public static Comparator offsetComparator = new Comparator() {
            @Override
            public final int compare(Object o1, Object o2) {
                final Transition a = (Transition) o1, b = (Transition) o2;
                // Ascending by play time; differences are cast to int.
                return (int) (a.getPlayTime() - b.getPlayTime());
            }
        };

        public static boolean isRoot(Transition item) {
            return item.parent == null;
        }

        // The playing state of this transition.
        public int playState = STOPPED;

        // This represents the time that the transition starts.
        public long startTime = -1L;

        // The raw fraction, NOT corrected by direction. For reversed playback the actual progress will be 1 - fraction.
        public float fraction = .0f;

        /**
         * The root's total, delay plus duration. For a set this is the longest child delay plus
         * duration.
         */
        public long duration = 0L;

        public int repeatMode = NONE;
        /**
         * repeatCount -1 means repeat without limit. iteration starts at 0 on every start().
         */
        public int repeatCount, iteration;
        public boolean reversed = false;
        public boolean registered = false;

        public final Transition transition;

        // Only root has the list of leaves.
        public Transition[] children;
        public boolean dirty = true;

        public State(Transition transition) {
            this.transition = transition;
        }

        public static State get(Transition item) {
            State state = item.state;
            if (state == null) {
                // A root creates its own State; any other transition caches its root's State,
                // found through its parents.
                item.state = state = isRoot(item) ? new State(item) : get(item.parent);
            }
            return state;
        }

        public final void refresh() {

            if (dirty) {
                dirty = false;
                final ArrayList<Transition> list = new ArrayList<>(16);
                transition.collectLeaves(list);
                // The existing array is reused when the leaf count is unchanged.
                if (children == null || children.length != list.size()) {
                    children = new Transition[list.size()];
                }
                list.toArray(children);
            }
        }

        /**
         * Comparator used to sort an array of Transitions based on start time. If the time has passed, its priority would be higher.
         * If the time has not passed, the farther it is from now, the higher priority it has.
         */
        public static final class StartTimeComparator implements Comparator {
            /**
             * Elapsed root time in ms that decides whether a transition's play time has passed.
             */
            public long time;

            @Override
            public final int compare(Object o1, Object o2) {
                final Transition a = (Transition) o1, b = (Transition) o2;
                final long aTime = a.getPlayTime(), bTime = b.getPlayTime();
                final boolean aTimePassed = time >= aTime, bTimePassed = time >= bTime;
                // A transition whose play time has not passed sorts before one whose time has
                // passed.
                if (aTimePassed != bTimePassed) {
                    return aTimePassed ? 1 : -1;
                }
                // Among passed ones, the earlier end (play time plus duration) sorts first. Among
                // the rest, the later play time sorts first.
                if (aTimePassed) return (int) (aTime + a.duration - (bTime + b.duration));
                return (int) (bTime - aTime);
            }
        }
    }
}

/*
 * Adapts a View, through its Transform wrapper, so that one float per frame can drive a single
 * visual or layout property chosen by propertyId. The constructor swaps a View for its Transform
 * before TargetProxy stores it in a weak reference. TargetProxy fills state with the same
 * ValueRange it exposes as transform. On each frame, updateProperty takes either the provider's
 * current number or a value interpolated from state's start and end. It writes that value to the
 * selected property: translation, pivot, rotation, scale, alpha, translation Z, layout size,
 * margin, scroll or padding. It returns false only when the Transform or its View is gone, and it
 * throws for an unknown propertyId.
 */
package animation2;

import android.view.View;
import android.view.ViewGroup;

import proxy.ProxyFactory;
import mathutil.MathHelper;
import provider.ValueProvider;
import transform.ValueRange;
import transform.Pivot;
import transform.Transform;

public final class ViewPropertyProxy extends TargetProxy {

    /**
     * Shared factory. Each call builds a new proxy, so the conversion from View to Transform and
     * the rejection of other target types also happen on this path.
     */
    public final static ProxyFactory FACTORY = new ProxyFactory() {
        @Override
        public final TargetProxy create(Object target, int propertyId) {
            return new ViewPropertyProxy(target, propertyId);
        }
    };

    /**
     * Values the animated property is computed from.
     */
    public ValueRange state;

    /**
     * resolveTarget runs as the argument to super, so a null target is rejected by resolveTarget's
     * Transform test before TargetProxy's own null check runs.
     */
    public ViewPropertyProxy(Object target, int propertyId) {
        super(resolveTarget(target), propertyId);
    }

    /**
     * Resolves the target: a {@link View} is replaced by its {@link Transform}.
     *
     * @param target original target
     * @return the {@link Transform} to animate
     */
    private static Object resolveTarget(Object target) {
        // A View is wrapped with Transform.from, so the weak reference kept by TargetProxy points
        // at the Transform rather than at the View itself.
        if (target instanceof View) {
            target = Transform.from((View) target);
        } else if (!(target instanceof Transform)) {
            // Anything that is neither a View nor a Transform ends here, including null.
            throw new RuntimeException("target must be Transform");
        }
        return target;
    }

    @Override
    public final boolean updateProperty(float progress) {
        View view;
        // getTarget logs an error and returns null once the weakly held Transform has been
        // collected; in that case this method returns false.
        Transform transform = (Transform) getTarget();
        // Both checks must pass before any value is computed. When either fails, the switch is
        // skipped, and false is the only result that signals a missing target or view.
        if (transform != null && transform.getView() != null) {
            // state is the same ValueRange instance that TargetProxy exposes as transform, so
            // values set through either field are the ones read here.
            ValueRange transformation = this.state;
            float favorValue;
            // A provider, when set, overrides start and end entirely. Its current value is used as
            // is, and progress is ignored.
            ValueProvider value = (ValueProvider) transformation.provider;
            if (value == null) {
                // no provider: interpolate between start and end
                favorValue = MathHelper.interpolate(transformation.end, transformation.start, progress, transformation.start);
            } else {
                // The provider must yield a Number; any other type fails this cast with
                // ClassCastException.
                favorValue = ((Number) value.get()).floatValue();
            }
            // Every handled case returns true whether or not it changed anything, so true only
            // means the view was present. Ids outside the listed cases fall through to the
            // exception after the switch.
            switch (propertyId) {
                case 1: {
                    // Case 1 treats the value as an absolute left position by subtracting the
                    // layout left. For example, left 100 with value 130 gives translation 30.
                    if ((view = transform.getView()) != null) {
                        float left = view.getLeft();
                        if (transform.getView() != null) {
                            transform.properties.setTranslationLeft(favorValue - left);
                            return true;
                        }
                    }
                    return true;
                }
                case 2: {
                    if ((view = transform.getView()) != null) {
                        // The top edge works the same way on y: top 200 with value 180 gives
                        // translation -20.
                        float top = view.getTop();
                        if (transform.getView() != null) {
                            transform.properties.setTranslationY(favorValue - top);
                            return true;
                        }
                    }
                    return true;
                }
                // Cases 3 to 5 pass the value straight through as a translation, with no layout
                // offset subtracted.
                case 3: {
                    if (transform.getView() != null) {
                        transform.properties.setTranslationLeft(favorValue);
                        return true;
                    }
                    return true;
                }
                case 4: {
                    if (transform.getView() != null) {
                        transform.properties.setTranslationRight(favorValue);
                        return true;
                    }
                    return true;
                }
                case 5: {
                    if (transform.getView() != null) {
                        transform.properties.setTranslationY(favorValue);
                        return true;
                    }
                    return true;
                }

                // Pivot x is rewritten and applied only when the value differs, so an unchanged
                // pivot is not reapplied every frame; xType is set to 1 on each change.
                case 6: {
                    if (transform.getView() != null) {
                        Pivot pivot = transform.pivot;
                        if (pivot.x != favorValue) {
                            pivot.x = favorValue;
                            pivot.xType = 1;
                            pivot.apply();
                        }
                        return true;
                    }
                    return true;
                }
                // Same as case 6, but for the y axis, setting yType to 1.
                case 7: {
                    if (transform.getView() != null) {
                        Pivot pivot = transform.pivot;
                        if (pivot.y != favorValue) {
                            pivot.y = favorValue;
                            pivot.yType = 1;
                            pivot.apply();
                        }
                        return true;
                    }
                    return true;
                }
                // Cases 8 to 14 hand the value unchanged to the matching property setter; alpha
                // and scale are not clamped here.
                case 8: {
                    if (transform.getView() != null) {
                        transform.properties.setRotation(favorValue);
                        return true;
                    }
                    return true;
                }
                case 9: {
                    if (transform.getView() != null) {
                        transform.properties.setRotationX(favorValue);
                        return true;
                    }
                    return true;
                }
                case 10: {
                    if (transform.getView() != null) {
                        transform.properties.setRotationY(favorValue);
                        return true;
                    }
                    return true;
                }
                case 11: {
                    if (transform.getView() != null) {
                        transform.properties.setScaleX(favorValue);
                        return true;
                    }
                    return true;
                }
                case 12: {
                    if (transform.getView() != null) {
                        transform.properties.setScaleY(favorValue);
                        return true;
                    }
                    return true;
                }
                case 13: {
                    if (transform.getView() != null) {
                        transform.properties.setAlpha(favorValue);
                        return true;
                    }
                    return true;
                }
                case 14: {
                    if (transform.getView() != null) {
                        transform.properties.setTranslationZ(favorValue);
                        return true;
                    }
                    return true;
                }
                // Size ids round the float to whole units, so 99.5 becomes 100 and 99.4 becomes
                // 99. The layout is touched only when the rounded value differs from the current
                // width.
                case 100: {
                    if ((view = transform.getView()) != null) {
                        // With no layout params, the case changes nothing and still returns true.
                        ViewGroup.LayoutParams lp = view.getLayoutParams();
                        int favor = Math.round(favorValue);
                        if (lp != null && (lp.width != favor)) {
                            // markLayoutChanged runs before the mutation. requestLayout is needed
                            // because editing the params object in place does not by itself
                            // schedule a new layout pass.
                            transform.markLayoutChanged();
                            lp.width = favor;
                            view.requestLayout();
                            return true;
                        }
                    }
                    return true;
                }
                // Same as case 100, applied to the height.
                case 101: {
                    if ((view = transform.getView()) != null) {
                        ViewGroup.LayoutParams lp = view.getLayoutParams();
                        int favor = Math.round(favorValue);
                        if (lp != null && (lp.height != favor)) {
                            transform.markLayoutChanged();
                            lp.height = favor;
                            view.requestLayout();
                            return true;
                        }
                    }
                    return true;
                }
                // Margin ids require the view's params to be MarginLayoutParams. Any other params
                // type fails this cast with ClassCastException before the null check runs.
                case 102: {
                    if ((view = transform.getView()) != null) {
                        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                        int favor = Math.round(favorValue);
                        if (lp != null && (lp.leftMargin != favor)) {
                            transform.markLayoutChanged();
                            lp.leftMargin = favor;
                            // setLayoutParams hands the edited params back to the view, which
                            // requests a new layout.
                            view.setLayoutParams(lp);
                            return true;
                        }
                    }
                    return true;
                }
                // Cases 103 to 105 repeat case 102 for the top, right and bottom margins.
                case 103: {
                    if ((view = transform.getView()) != null) {
                        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                        int favor = Math.round(favorValue);
                        if (lp != null && (lp.topMargin != favor)) {
                            transform.markLayoutChanged();
                            lp.topMargin = favor;
                            view.setLayoutParams(lp);
                            return true;
                        }
                    }
                    return true;
                }
                case 104: {
                    if ((view = transform.getView()) != null) {
                        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                        int favor = Math.round(favorValue);
                        if (lp != null && (lp.rightMargin != favor)) {
                            transform.markLayoutChanged();
                            lp.rightMargin = favor;
                            view.setLayoutParams(lp);
                            return true;
                        }
                    }
                    return true;
                }
                case 105: {
                    if ((view = transform.getView()) != null) {
                        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                        int favor = Math.round(favorValue);
                        if (lp != null && (lp.bottomMargin != favor)) {
                            transform.markLayoutChanged();
                            lp.bottomMargin = favor;
                            view.setLayoutParams(lp);
                            return true;
                        }
                    }
                    return true;
                }
                // Scroll ids set one axis and keep the view's current scroll on the other. For
                // example, value 40 with scrollY 12 scrolls to (40, 12).
                case 106: {
                    if ((view = transform.getView()) != null) {
                        int favor = Math.round(favorValue);
                        View current = transform.getView();
                        view.scrollTo(favor, (int) (current != null ? current.getScrollY() : 0.0f));
                        // invalidate requests a redraw after the scroll position changes.
                        view.invalidate();
                        return true;
                    }
                    return true;
                }
                case 107: {
                    if ((view = transform.getView()) != null) {
                        View current = transform.getView();
                        view.scrollTo((int) (current != null ? current.getScrollX() : 0.0f), Math.round(favorValue));
                        view.invalidate();
                        return true;
                    }
                    return true;
                }
                // Padding ids replace one side with the rounded value, read the other three sides
                // back from the view, and mark the layout changed first.
                case 108: {
                    if ((view = transform.getView()) != null) {
                        transform.markLayoutChanged();
                        view.setPadding(Math.round(favorValue), view.getPaddingTop(), view.getPaddingRight(),
                                view.getPaddingBottom());
                        return true;
                    }
                    return true;
                }
                case 109: {
                    if ((view = transform.getView()) != null) {
                        transform.markLayoutChanged();
                        view.setPadding(view.getPaddingLeft(), Math.round(favorValue), view.getPaddingRight(),
                                view.getPaddingBottom());
                        return true;
                    }
                    return true;
                }
                case 110: {
                    if ((view = transform.getView()) != null) {
                        transform.markLayoutChanged();
                        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), Math.round(favorValue),
                                view.getPaddingBottom());
                        return true;
                    }
                    return true;
                }
                case 111: {
                    if ((view = transform.getView()) != null) {
                        transform.markLayoutChanged();
                        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
                                Math.round(favorValue));
                        return true;
                    }
                    return true;
                }
            }
            // Reached only when the view is present and no case matches propertyId.
            throw new RuntimeException(new StringBuilder("propertyId=").append(propertyId)
                    .append(" can't be handled by TransformProxy").toString());
        }
        // Reached when the Transform was collected or it no longer has a view.
        return false;
    }
}
